/*
 * Static state and helpers shared by the screens. All files sit under booksPath: the catalogue,
 * the library of downloaded ids, the bookmarks database, and one "<id>.db" per book, each opened
 * read-write by openDatabase. Network code reads serverUrl. serverVersion reads a number, fetch
 * downloads through a ".part" file, and downloadBook and performUpdate build on fetch. init must
 * run before performUpdate, which posts its failure message through handler. fillMenu and
 * onMenuSelected share the menu ids 0, 2 and 3.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookList;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Bookmarks;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * Shared state and helpers: the books folder, its databases, the book server and the language.
 */
public final class AppUtils
{
	/**
	 * File names are appended directly, so this must end with a path separator.
	 */
	public static String booksPath;
	// the book server; tests and the example point it at their own port
	public static String serverUrl = "http://127.0.0.1:8000/";
	public static String mainDatabase = "main.db";
	public static String libraryDatabase = "library.db";
	public static String fontName = "DejaVuSans.ttf";
	public static int[] textSizes = {14, 18, 22, 26};
	/**
	 * Ids of downloaded books, replaced as a whole by reloadLibrary.
	 */
	public static List<Integer> localBooks = new ArrayList<Integer>();
	public static Handler handler;
	public static volatile boolean busy;
	public static Thread updateTask;
	public static ProgressDialog listDialog;

	public static void init()
	{
		handler = new Handler();
	}

	public static SQLiteDatabase openDatabase(String name)
	{
		// Without CREATE_IF_NECESSARY, a missing file makes this throw instead of creating an
		// empty database.
		return SQLiteDatabase.openDatabase(booksPath + name, null, SQLiteDatabase.OPEN_READWRITE);
	}

	// "0" is the catalogue, "1" the library, "2" the bookmarks
	public static boolean hasDatabase(String which)
	{
		String[] names = {mainDatabase, libraryDatabase, BookmarkState.bookmarksDatabase};
		// A non-numeric argument throws NumberFormatException, and one above 2 throws
		// ArrayIndexOutOfBoundsException.
		return new File(booksPath + names[Integer.parseInt(which)]).exists();
	}

	public static void copyDatabase(Context context, String name) throws IOException
	{
		InputStream in = context.getAssets().open(name);
		OutputStream out = new FileOutputStream(booksPath + name);
		byte[] buffer = new byte[8192];
		int count;
		try
		{
			while ((count = in.read(buffer)) > 0)
				out.write(buffer, 0, count);
		}
		catch (IOException e)
		{
			// a part-copied file would pass hasDatabase on the next start
			out.close();
			new File(booksPath + name).delete();
			throw e;
		}
		in.close();
		out.close();
	}

	public static List<Integer> loadLocalBooks(Context context)
	{
		List<Integer> books = new ArrayList<Integer>();
		// With no library file there are no downloads, so an empty list is returned without
		// opening anything.
		if (!hasDatabase("1"))
			return books;
		SQLiteDatabase db = openDatabase(libraryDatabase);
		Cursor cursor = db.rawQuery("select id from Library", null);
		while (cursor.moveToNext())
			books.add(cursor.getInt(0));
		cursor.close();
		db.close();
		return books;
	}

	public static void reloadLibrary(Context context)
	{
		localBooks = loadLocalBooks(context);
	}

	public static String getBookTitle(int id)
	{
		SQLiteDatabase db = openDatabase(mainDatabase);
		Cursor cursor = db.rawQuery("select title from Books where id = ?", new String[] {String.valueOf(id)});
		// A missing id yields its own digits, so 42 gives "42".
		String title = cursor.moveToFirst() ? cursor.getString(0) : String.valueOf(id);
		cursor.close();
		db.close();
		return title;
	}

	// the Books rows that match a given condition, as list entries
	public static List<BookListEntry> loadBooks(String condition, String[] args)
	{
		List<BookListEntry> entries = new ArrayList<BookListEntry>();
		SQLiteDatabase db = openDatabase(mainDatabase);
		// The condition is pasted into the SQL and args bind its ? marks: "Books.title like ?"
		// with {"%x%"}, or "0=0" with null for every book.
		Cursor cursor = db.rawQuery("select id, title from Books where " + condition + " order by id", args);
		while (cursor.moveToNext())
			entries.add(new BookListEntry(cursor.getInt(0), cursor.getString(1)));
		cursor.close();
		db.close();
		return entries;
	}

	// "1" is Arabic, "2" English
	public static void applyLanguage(String lang, Context context)
	{
		// Any value other than "1" gives English.
		Locale locale = new Locale(lang.equals("1") ? "ar" : "en");
		Locale.setDefault(locale);
		// Both the activity's and the application's resources are updated so that strings from
		// either context follow the new locale.
		Resources[] all = {context.getResources(), context.getApplicationContext().getResources()};
		for (Resources res : all)
		{
			Configuration config = res.getConfiguration();
			config.setLocale(locale);
			res.updateConfiguration(config, res.getDisplayMetrics());
		}
	}

	public static void showActivity(Activity activity)
	{
		new LanguageHost(activity);
	}

	// the caller's byte tables are stripped; the bytes stand as they are
	public static String decodeString(byte[] bytes)
	{
		return new String(bytes);
	}

	public static float serverVersion() throws IOException
	{
		Scanner scanner = new Scanner(new URL(serverUrl + "version").openStream());
		try
		{
			// Only the first whitespace-separated token counts; an empty reply throws
			// NoSuchElementException and a non-number throws NumberFormatException.
			return Float.parseFloat(scanner.next());
		}
		finally
		{
			scanner.close();
		}
	}

	// downloads a server file through a temporary file; false when it fails or its thread is interrupted
	static boolean fetch(String name, File file, ProgressCallback callback)
	{
		File temp = new File(file.getPath() + ".part");
		try
		{
			URLConnection connection = new URL(serverUrl + name).openConnection();
			// This is -1 when the server sends no length, and the callback then receives -1 as the
			// total.
			int total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(temp);
			try
			{
				byte[] buffer = new byte[8192];
				int done = 0, count;
				while ((count = in.read(buffer)) > 0)
				{
					// Checked after each read returns, so a cancel takes effect within one
					// 8192-byte buffer and the catch deletes the part file.
					if (Thread.currentThread().isInterrupted())
						throw new IOException("cancelled");
					out.write(buffer, 0, count);
					done += count;
					if (callback != null)
						callback.update(total, done, null, 0, 0);
				}
			}
			finally
			{
				in.close();
				out.close();
			}
			// The target is replaced only after a complete copy, so a failed download leaves any
			// old file untouched; the result is false if the rename fails.
			return temp.renameTo(file);
		}
		catch (IOException e)
		{
			temp.delete();
			return false;
		}
	}

	// downloads a book and registers it in the library
	static boolean downloadBook(int id, ProgressCallback callback)
	{
		if (!fetch(id + ".db", new File(booksPath + id + ".db"), callback))
			return false;
		SQLiteDatabase db = openDatabase(libraryDatabase);
		// insert or replace keeps one Library row per id, so downloading a book again adds no
		// duplicate.
		db.execSQL("insert or replace into Library(id) values(?)", new Object[] {id});
		db.close();
		return true;
	}

	public static void showUpdateMessage(Context context, float version)
	{
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.Updating));
		// The user cannot dismiss this dialog; it is handed to UpdateTaskRunnable with the
		// version.
		dialog.setCancelable(false);
		dialog.show();
		updateTask = new Thread(new UpdateTaskRunnable(context, dialog, version));
		updateTask.start();
	}

	public static boolean performUpdate(Context context, ProgressDialog dialog)
	{
		boolean done = fetch(mainDatabase, new File(booksPath + mainDatabase), null);
		if (!done)
			handler.post(new ToastRunnable(context, context.getString(R.string.UpdateFailed)));
		// Cleared on success and failure alike.
		busy = false;
		return done;
	}

	public static void onListUpdated()
	{
		if (listDialog != null)
			listDialog.dismiss();
	}

	// the screen menu of the list and search screens
	public static void fillMenu(Activity activity, ActionPopup popup)
	{
		int size = activity.getResources().getDimensionPixelSize(R.dimen.menuItem_fontSize);
		popup.addItem(new PopupMenuItem(0, activity.getString(R.string.Library), MenuFonts.load(activity.getAssets()), size));
		popup.addItem(new PopupMenuItem(2, activity.getString(R.string.dlg_dlFinishedTitle), MenuFonts.load(activity.getAssets()), size));
		popup.addItem(new PopupMenuItem(3, activity.getString(R.string.Bookmarks), MenuFonts.load(activity.getAssets()), size));
	}

	public static void onMenuSelected(Activity activity, int value)
	{
		// Value 0 opens BookList, 2 opens Sync, and any other value, such as 3 from fillMenu,
		// opens Bookmarks.
		Intent intent = new Intent(activity, value == 0 ? BookList.class : value == 2 ? Sync.class : Bookmarks.class);
		// "0=0" is the where clause that makes BookList show every book; the Sync and Bookmarks
		// screens shown here never read these extras.
		intent.putExtra("CatCode", "0=0");
		intent.putExtra("CatTitle", activity.getString(R.string.BookList));
		activity.startActivity(intent);
	}
}
