/*
 * Lists every saved bookmark. It reads book and page pairs from the bookmarks database, sorted by
 * book and then by page, and adds each pair with its book title to a PageItemClickListener that is
 * attached to the list. The empty view shows the NoBookmarks text when there are no rows.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

import unnamed.AppUtils;
import unnamed.BookmarkState;
import unnamed.BookmarksClickListener;
import unnamed.PageItemClickListener;

/**
 * Every bookmark with its book title and page; a row opens that page.
 */
public class Bookmarks extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		((TextView)findViewById(R.id.title)).setText(R.string.Bookmarks);
		findViewById(R.id.imgiShia).setOnClickListener(new BookmarksClickListener(this));
		PageItemClickListener rows = new PageItemClickListener(this);
		SQLiteDatabase db = AppUtils.openDatabase(BookmarkState.bookmarksDatabase);
		Cursor cursor = db.rawQuery("select book, page from Bookmarks order by book, page", null);
		// getBookTitle opens the catalogue once per row; a book missing from the catalogue is
		// labelled with its id.
		while (cursor.moveToNext())
			rows.add(cursor.getInt(0), cursor.getInt(1), AppUtils.getBookTitle(cursor.getInt(0)));
		cursor.close();
		db.close();
		ListView list = (ListView)findViewById(R.id.list);
		TextView empty = (TextView)findViewById(R.id.empty);
		empty.setText(R.string.NoBookmarks);
		list.setEmptyView(empty);
		rows.attach(list);
	}
}
