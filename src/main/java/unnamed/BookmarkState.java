/*
 * Reads and flips one bookmark row in the Bookmarks table of the database named by
 * bookmarksDatabase, opening and closing that database on each call.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The bookmarked pages, kept in bookmarks.db.
 */
public final class BookmarkState
{
	public static String bookmarksDatabase = "bookmarks.db";

	// with apply, adds or removes the bookmark; tells whether the page is bookmarked afterwards
	public static boolean toggle(int book, int page, boolean apply)
	{
		SQLiteDatabase db = AppUtils.openDatabase(bookmarksDatabase);
		// Binds book, then page, in the same order for both the delete and the insert.
		Object[] args = {book, page};
		Cursor cursor = db.rawQuery("select 1 from Bookmarks where book = ? and page = ?", new String[] {String.valueOf(book), String.valueOf(page)});
		// moveToFirst is true when any row matched, so the select only tests whether the bookmark
		// is present.
		boolean marked = cursor.moveToFirst();
		cursor.close();
		if (apply)
		{
			// Deleting when marked and inserting otherwise flips the state; for example, a marked
			// book 3 page 10 is deleted and the method returns false.
			db.execSQL(marked ? "delete from Bookmarks where book = ? and page = ?" : "insert into Bookmarks(book, page) values(?, ?)", args);
			marked = !marked;
		}
		db.close();
		return marked;
	}
}
