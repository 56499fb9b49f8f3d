/*
 * Searches either book titles or the text of the downloaded books, as the SearchType extra
 * selects: 0 means titles, any other value means page text. onCreate sets the matching hint and
 * wires the search button. search trims the query, wraps it for a LIKE match and fills the list
 * with book rows or page rows. onPopupClicked shows the shared screen menu in a vertical popup.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

import unnamed.ActionPopup;
import unnamed.AppUtils;
import unnamed.BookListAdapter;
import unnamed.BookListItemClickListener;
import unnamed.FullTextSearchClickListener;
import unnamed.FullTextSearchMenuItemListener;
import unnamed.PageItemClickListener;

/**
 * Searches book titles (SearchType 0) or the pages of the downloaded books (1).
 */
public class FullTextSearch extends Activity
{
	private EditText query;
	private ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		query = (EditText)findViewById(R.id.query);
		query.setHint(getIntent().getIntExtra("SearchType", 0) == 0 ? R.string.BookSearch : R.string.FullTextSearch);
		list = (ListView)findViewById(R.id.list);
		findViewById(R.id.searchButton).setOnClickListener(new FullTextSearchClickListener(this));
	}

	public static void search(FullTextSearch search)
	{
		String text = search.query.getText().toString().trim();
		// Blank or all-space input stops here with a message and leaves the list as it was.
		if (text.length() == 0)
		{
			Toast.makeText(search, R.string.EmptyQuery, Toast.LENGTH_SHORT).show();
			return;
		}
		// Example: "prayer" becomes "%prayer%" and matches anywhere in the text; a "%" or "_" the
		// user types also acts as a wildcard.
		String[] args = {"%" + text + "%"};
		if (search.getIntent().getIntExtra("SearchType", 0) == 0)
		{
			search.list.setAdapter(new BookListAdapter(AppUtils.loadBooks("Books.title like ?", args), search, true));
			search.list.setOnItemClickListener(new BookListItemClickListener(search));
			return;
		}
		PageItemClickListener rows = new PageItemClickListener(search);
		// Opens one database per downloaded book, in localBooks order; each book's hits are sorted
		// by page and all carry that book's title.
		for (int book : AppUtils.localBooks)
		{
			SQLiteDatabase db = AppUtils.openDatabase(book + ".db");
			Cursor cursor = db.rawQuery("select page from Pages where text like ? order by page", args);
			String title = AppUtils.getBookTitle(book);
			while (cursor.moveToNext())
				rows.add(book, cursor.getInt(0), title);
			cursor.close();
			db.close();
		}
		rows.attach(search.list);
	}

	// the menu button, named in the layout
	public void onPopupClicked(View view)
	{
		ActionPopup popup = new ActionPopup(this, 1);
		popup.itemClickListener = new FullTextSearchMenuItemListener(this);
		AppUtils.fillMenu(this, popup);
		// 4 makes show drop the popup just under the tapped view.
		popup.position = 4;
		popup.show(view);
	}

	public void onMenuSelected(int value)
	{
		AppUtils.onMenuSelected(this, value);
	}
}
