/*
 * On its own thread, deletes from the Library table every local book id whose file is missing from
 * booksPath. It then reloads the library, clears isDeletedSearchBook, dismisses the given dialog
 * and starts StartupThread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Drops the library rows whose book file is gone, then goes on with the start.
 */
public final class SearchBookCleanupThread extends Thread
{
	private braneTorBooks books;
	private ProgressDialog dialog;

	public SearchBookCleanupThread(braneTorBooks books, ProgressDialog dialog)
	{
		this.books = books;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		SQLiteDatabase db = AppUtils.openDatabase(AppUtils.libraryDatabase);
		for (int id : AppUtils.loadLocalBooks(books))
			if (!new File(AppUtils.booksPath + id + ".db").exists())
				db.execSQL("delete from Library where id = ?", new Object[] {id});
		db.close();
		AppUtils.reloadLibrary(books);
		// The flag is cleared only after the rows are deleted and the library is reloaded.
		braneTorBooks.getPrefs(books).edit().putBoolean("isDeletedSearchBook", false).commit();
		dialog.dismiss();
		new StartupThread(books).start();
	}
}
