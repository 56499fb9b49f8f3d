/*
 * Drives the main screen's controls: the popup menu, the menu key, the about dialog and the
 * bookmarks list. Each test starts the main activity, triggers one control, and checks the
 * activity it launched through next, or the dialog it showed. Preferences, the library database
 * and bookmark state carry over between steps within a test, so the order of the steps matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookList;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookPage.BookPage;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Bookmarks;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Help;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Settings;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends AppTestCase
{
	@Test
	public void menuButtonAndKeyOpenTheScreens()
	{
		braneTorBooks main = start("2");
		main.findViewById(R.id.popupMenu).performClick();
		// Item 0 of the popup opens BookList. The menu key at 34 shows the same menu, where item 4
		// opens Settings.
		pickMenu(0);
		next(main, BookList.class);
		main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		pickMenu(4);
		Settings settings = next(main, Settings.class);
		// After TextSize changes, Settings is expected to report RESULT_OK. Passing that result
		// back to main makes it finish and relaunch itself with the extra "FirsRun" set to
		// "false".
		prefs().edit().putString("TextSize", "2").commit();
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		shadowOf(main).receiveResult(new Intent(main, Settings.class), Activity.RESULT_OK, null);
		assertTrue(main.isFinishing());
		assertEquals("false", next(main, braneTorBooks.class).getIntent().getStringExtra("FirsRun"));
	}

	@Test
	public void arabicChoiceRunsTheCleanupFirst() throws Exception
	{
		// The flag is set before the activity is built, so the cleanup runs when the language is
		// picked. Row 5043 is inserted after setup and must be gone once the flag reads false.
		prefs().edit().putBoolean("isDeletedSearchBook", true).commit();
		braneTorBooks main = Robolectric.buildActivity(braneTorBooks.class).setup().get();
		AppUtils.openDatabase(AppUtils.libraryDatabase).execSQL("insert into Library values(5043)");
		shadowOf(dialog()).clickOnItem(0);
		await(() -> !prefs().getBoolean("isDeletedSearchBook", true));
		assertFalse(AppUtils.localBooks.contains(5043));
		main.onPopupItemSelected(0);
		// After the Arabic choice, BookList's title must be the Arabic text, not the English one.
		assertEquals("قائمة الكتب", ((TextView)next(main, BookList.class).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void theAboutDialogOpensThePageAndHelp() throws Exception
	{
		braneTorBooks main = start("2");
		main.findViewById(R.id.imgiShia).performClick();
		// The imgiShia image opens the about dialog. Positive starts an ACTION_VIEW intent,
		// neutral opens Help and waits for its progress dialog to close, and negative only
		// dismisses it.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		main.findViewById(R.id.imgiShia).performClick();
		press(DialogInterface.BUTTON_NEUTRAL);
		next(main, Help.class);
		await(() -> !Help.getProgressDialog().isShowing());
		main.findViewById(R.id.imgiShia).performClick();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void bookmarksAreListedAndOpened()
	{
		braneTorBooks main = start("2");
		main.onPopupItemSelected(3);
		Bookmarks bookmarks = next(main, Bookmarks.class);
		// With no bookmarks the empty view is shown. After page 3 of book 5066 is marked, the list
		// has one row, and tapping it opens BookPage at pageIndex 3.
		assertTrue(bookmarks.findViewById(R.id.empty).isShown());
		AppUtils.downloadBook(5066, null);
		BookmarkState.toggle(5066, 3, true);
		main.onPopupItemSelected(3);
		bookmarks = next(main, Bookmarks.class);
		assertEquals(1, list(bookmarks).getCount());
		shadowOf(list(bookmarks)).performItemClick(0);
		assertEquals(3, next(bookmarks, BookPage.class).pageIndex);
		bookmarks.findViewById(R.id.imgiShia).performClick();
		assertTrue(dialog().isShowing());
	}
}
