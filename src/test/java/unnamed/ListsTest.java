/*
 * Drives the book lists from a main activity started with language "2". It opens a set or the full
 * list and counts rows. It follows a row's icon from not downloaded through downloading to ok
 * while the gate holds the book's file half sent. It also checks that a book the server lacks
 * leaves no file, and that the set menu's first three items open their screens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookList;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookTOC;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Bookmarks;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.SubBookList;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.Test;

public class ListsTest extends AppTestCase
{
	/**
	 * Starts a fresh main activity, taps the given button and returns the SubBookList that it
	 * started.
	 */
	static SubBookList openSet(int button)
	{
		braneTorBooks main = start("2");
		main.findViewById(button).performClick();
		return next(main, SubBookList.class);
	}

	static int icon(ListView rows, int position)
	{
		// populateItems makes the list create its child views, so getChildAt finds row views.
		shadowOf(rows).populateItems();
		// Returns the resource id that the icon's drawable was created from, for comparison with
		// R.drawable ids.
		return shadowOf(((ImageView)rows.getChildAt(position).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void setAndFullListButtons() throws Exception
	{
		SubBookList set = openSet(R.id.imgBtn_book_1);
		assertEquals("المحكم في أصول الفقه", ((TextView)set.findViewById(R.id.title)).getText().toString());
		assertEquals(6, list(set).getCount());
		braneTorBooks main = start("2");
		main.findViewById(R.id.imgBtn_book_15).performClick();
		assertEquals(59, list(next(main, BookList.class)).getCount());
	}

	@Test
	public void aRowDownloadsItsBookThenOpensIt() throws Exception
	{
		SubBookList set = openSet(R.id.imgBtn_book_5);
		ListView rows = list(set);
		assertEquals(R.drawable.notdownloaded, icon(rows, 0));
		// Set before the click, so the server pauses halfway through the book's file.
		gate = new CountDownLatch(1);
		shadowOf(rows).performItemClick(0);
		// While the gate holds, the book stays queued, so the row shows downloading.
		assertEquals(R.drawable.downloading, icon(rows, 0));
		// Opening the gate lets the rest be sent; the test then polls until the book is in
		// localBooks.
		gate.countDown();
		await(() -> BookStatus.isAvailable(5042));
		assertEquals(R.drawable.ok, icon(rows, 0));
		// Once the book is available, the same tap opens its table of contents instead of queuing
		// it.
		shadowOf(rows).performItemClick(0);
		next(set, BookTOC.class);
	}

	@Test
	public void aBookTheServerLacksLeavesNoFile() throws Exception
	{
		SubBookList set = openSet(R.id.imgBtn_book_1);
		shadowOf(list(set)).performItemClick(0);
		// The queue empty and running cleared means the worker has finished the failed download
		// and exited.
		await(() -> DownloadState.downloadQueue.isEmpty() && !DownloadState.running);
		assertFalse(new File(AppUtils.booksPath + "5050.db").exists());
		// Neither the book file nor its .part file remains after the 404.
		assertFalse(new File(AppUtils.booksPath + "5050.db.part").exists());
		// A failed download calls no listener and the book is no longer queued, so the icon shows
		// not downloaded.
		assertEquals(R.drawable.notdownloaded, icon(list(set), 0));
	}

	@Test
	public void theSetMenuOpensItsScreens() throws Exception
	{
		SubBookList set = openSet(R.id.imgBtn_book_2);
		Class<?>[] screens = {BookList.class, Sync.class, Bookmarks.class};
		// Each pass reopens the menu and picks item i, expecting BookList, Sync and Bookmarks in
		// that order.
		for (int i = 0; i < 3; i++)
		{
			set.findViewById(R.id.popupMenu).performClick();
			pickMenu(i);
			assertEquals(screens[i].getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
