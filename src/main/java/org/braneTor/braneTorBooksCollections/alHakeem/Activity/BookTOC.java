/*
 * Shows a book's table of contents. It reads every title and page from the book's Toc table into a
 * PageItemClickListener, which binds the rows to the list so that a tapped row opens its page. The
 * database is closed before the rows are attached.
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
import unnamed.PageItemClickListener;

/**
 * A book's table of contents; a row opens its page.
 */
public class BookTOC extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		((TextView)findViewById(R.id.title)).setText(getIntent().getStringExtra("bookTitle"));
		int book = getIntent().getIntExtra("bookID", 0);
		PageItemClickListener rows = new PageItemClickListener(this);
		SQLiteDatabase db = AppUtils.openDatabase(book + ".db");
		// There is no order by, so the rows keep the order SQLite returns from Toc.
		Cursor cursor = db.rawQuery("select title, page from Toc", null);
		while (cursor.moveToNext())
			rows.add(book, cursor.getInt(1), cursor.getString(0));
		cursor.close();
		db.close();
		rows.attach((ListView)findViewById(R.id.list));
	}
}
