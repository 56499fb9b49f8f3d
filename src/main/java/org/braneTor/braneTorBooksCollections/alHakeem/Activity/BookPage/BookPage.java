/*
 * Shows one page of a downloaded book and keeps the current book and page in public fields.
 * onCreate wires the ribbon, the bookmark button and the next and previous touch listeners, then
 * calls showPage with the intent's bookID and page, defaulting to page 1. showPage is the one
 * place a page is read. It opens that book's own database, clamps the requested page into the
 * range stored there, applies text, font and size, and records the book and clamped page in book
 * and pageIndex for the listeners to read.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookPage;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

import unnamed.AppUtils;
import unnamed.BookPageNextTouchListener;
import unnamed.BookPagePrevTouchListener;
import unnamed.BookmarkHideClickListener;
import unnamed.BookmarkShowClickListener;
import unnamed.BookmarkState;
import unnamed.MenuFonts;

/**
 * A page of a book, with next and previous, and the bookmark ribbon.
 */
public class BookPage extends Activity
{
	/**
	 * Written only by showPage, and always after clamping.
	 */
	public int book, pageIndex;
	private TextView text;
	private View ribbon;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page);
		text = (TextView)findViewById(R.id.text);
		ribbon = findViewById(R.id.ribbon);
		ribbon.setOnClickListener(new BookmarkHideClickListener(this));
		findViewById(R.id.bookmarkButton).setOnClickListener(new BookmarkShowClickListener(this));
		findViewById(R.id.next).setOnTouchListener(new BookPageNextTouchListener(this));
		findViewById(R.id.previous).setOnTouchListener(new BookPagePrevTouchListener(this));
		showPage(this, getIntent().getIntExtra("bookID", 0), getIntent().getIntExtra("page", 1));
	}

	// shows the page, kept inside the book, in the app font at the chosen size
	public static void showPage(BookPage page, int book, int index)
	{
		SQLiteDatabase db = AppUtils.openDatabase(book + ".db");
		Cursor cursor = db.rawQuery("select min(page), max(page) from Pages", null);
		cursor.moveToFirst();
		// Clamps into the stored range: with pages 1 to 300, a request of 0 shows page 1 and 450
		// shows page 300.
		index = Math.max(cursor.getInt(0), Math.min(index, cursor.getInt(1)));
		cursor.close();
		cursor = db.rawQuery("select text from Pages where page = ?", new String[] {String.valueOf(index)});
		// A number missing inside the range shows empty text rather than failing.
		page.text.setText(cursor.moveToFirst() ? cursor.getString(0) : "");
		cursor.close();
		db.close();
		page.text.setTypeface(MenuFonts.load(page.getAssets()));
		// TextSize holds an index into textSizes as a string: the default "1" gives 18 and "3"
		// gives 26, while a value outside 0 to 3 throws.
		page.text.setTextSize(AppUtils.textSizes[Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(page).getString("TextSize", "1"))]);
		page.book = book;
		page.pageIndex = index;
		// Stops any ribbon animation left from the previous page before its visibility is set
		// again.
		page.ribbon.clearAnimation();
		page.ribbon.setVisibility(BookmarkState.toggle(book, index, false) ? View.VISIBLE : View.INVISIBLE);
	}

	public static View getBookmarkView(BookPage page)
	{
		return page.ribbon;
	}
}
