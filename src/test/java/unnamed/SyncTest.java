/*
 * Tests the Sync screen: it loads the catalogue count, lets books be selected one by one or all at
 * once, and asks before downloading. It also covers the main screen's exit path, which asks first
 * while the download queue is not empty. openSync waits for the count before returning, because
 * the assertions read the loaded list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SyncTest extends AppTestCase
{
	static Sync openSync(braneTorBooks main) throws Exception
	{
		main.findViewById(R.id.imgBtnDownBook).performClick();
		Sync sync = next(main, Sync.class);
		// The count view is filled only after the screen opens, so the helper waits until it has
		// text.
		await(() -> Sync.getCountView(sync).length() > 0);
		return sync;
	}

	@Test
	public void selectedBooksDownloadAfterYes() throws Exception
	{
		Sync sync = openSync(start("2"));
		assertEquals("Books: 59", Sync.getCountView(sync).getText().toString());
		// Starting with nothing selected gives the NothingSelected toast. List row 1 selects item
		// 0, one position behind the row.
		Sync.startSync(sync);
		assertEquals(sync.getString(R.string.NothingSelected), ShadowToast.getTextOfLatestToast());
		shadowOf(list(sync)).performItemClick(1);
		assertTrue(Sync.getItems(sync).get(0).selected);
		sync.findViewById(R.id.start).performClick();
		// The confirmation counts the selected books. Yes ticks checkBox, and the test then waits
		// until 5042 is available or stored locally.
		assertEquals("Download 1 books?", shadowOf(dialog()).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(sync.checkBox.isChecked());
		await(() -> BookStatus.isAvailable(5042) || AppUtils.loadLocalBooks(sync).contains(5042));
	}

	@Test
	public void selectAllClearAndNo() throws Exception
	{
		Sync sync = openSync(start("1"));
		// Language "1" shows the count in Arabic digits. Popup item 0 first selects all 59 items
		// (index 58 is the last) and then clears them.
		assertEquals("الكتب: ٥٩", Sync.getCountView(sync).getText().toString());
		sync.findViewById(R.id.popupMenu).performClick();
		pickMenu(0);
		assertTrue(Sync.getItems(sync).get(58).selected);
		sync.findViewById(R.id.popupMenu).performClick();
		pickMenu(0);
		assertFalse(Sync.getItems(sync).get(58).selected);
		shadowOf(list(sync)).performItemClick(2);
		Sync.startSync(sync);
		// No closes Sync and leaves no download running.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(sync.isFinishing());
		assertFalse(DownloadState.running);
	}

	@Test
	public void withEverythingDownloadedItSaysSo() throws Exception
	{
		braneTorBooks main = start("2");
		SQLiteDatabase db = AppUtils.openDatabase(AppUtils.libraryDatabase);
		// Ids 5042 through 5100 make 59 rows, the full count seen above. Sync then finds nothing
		// to download and closes after OK.
		for (int id = 5042; id <= 5100; id++)
			db.execSQL("insert into Library values(?)", new Object[] {id});
		db.close();
		AppUtils.reloadLibrary(main);
		Sync sync = openSync(main);
		assertEquals(main.getString(R.string.NothingToDownload), shadowOf(dialog()).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(sync.isFinishing());
	}

	@Test
	public void leavingWithAQueueAsksFirst() throws Exception
	{
		braneTorBooks main = start("2");
		DownloadState.downloadQueue.add(new BookListEntry(5067, ""));
		// With a queued book, back is pressed twice and the app still does not exit. It asks
		// first, and Yes clears the queue and finishes.
		main.onBackPressed();
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("1 books"));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(DownloadState.downloadQueue.isEmpty());
		assertTrue(main.isFinishing());
		main = start("2");
		// With an empty queue, the first back shows exitToast and the second finishes. Popup item
		// 6 finishes at once.
		main.onBackPressed();
		assertEquals(main.getString(R.string.exitToast), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
		main = start("2");
		main.onPopupItemSelected(6);
		assertTrue(main.isFinishing());
	}
}
