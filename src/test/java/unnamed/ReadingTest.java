/*
 * Covers downloading a book from a main-screen button and reading it: the progress dialog,
 * cancelled and missing downloads, turning pages, text size and bookmarks. The gate latch holds a
 * download back so the progress dialog can be checked while it shows. openPage and lift let the
 * tests reach a page of book 5066 and turn it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookPage.BookPage;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookTOC;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReadingTest extends AppTestCase
{
	/**
	 * Polls until the latest toast equals the DownloadFailed text. Both the cancelled and the
	 * missing download end this way.
	 */
	static void awaitFailure() throws Exception
	{
		String failed = RuntimeEnvironment.getApplication().getString(R.string.DownloadFailed);
		await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void awaitProgressDialog() throws Exception
	{
		// The null check is needed because the static progress dialog may not exist until a
		// download starts.
		await(() -> braneTorBooks.getProgressDialog() != null && braneTorBooks.getProgressDialog().isShowing());
	}

	// the page of book 5066 that a row of its table of contents opens
	static BookPage openPage(int row)
	{
		// The book is downloaded and the library reloaded before BookTOC is built, so the table of
		// contents finds 5066. Row 1 opens page 2, as the text and bookmark checks below show.
		AppUtils.downloadBook(5066, null);
		AppUtils.reloadLibrary(RuntimeEnvironment.getApplication());
		BookTOC toc = Robolectric.buildActivity(BookTOC.class, new Intent().putExtra("bookID", 5066)).setup().get();
		shadowOf(list(toc)).performItemClick(row);
		return next(toc, BookPage.class);
	}

	static void lift(BookPage page, int button)
	{
		// Only an ACTION_UP at zero coordinates is dispatched. The next and previous buttons turn
		// the page on the release of a touch, so performClick would not reach them.
		page.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void aBookButtonDownloadsTheBookAndOpensIt() throws Exception
	{
		braneTorBooks main = start("2");
		// The download waits on gate until it is counted down. This keeps the progress dialog on
		// screen long enough for awaitProgressDialog to see it.
		gate = new CountDownLatch(1);
		main.findViewById(R.id.imgBtn_book_11).performClick();
		awaitProgressDialog();
		gate.countDown();
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		BookTOC toc = next(main, BookTOC.class);
		assertEquals("كتاب 5066", toc.getIntent().getStringExtra("bookTitle"));
		assertEquals(3, list(toc).getCount());
		// Once done, the dialog shows 100 and is hidden. The second click at 159 opens BookTOC
		// straight away because the book is now local.
		assertEquals(100, braneTorBooks.getProgressDialog().getProgress());
		assertFalse(braneTorBooks.getProgressDialog().isShowing());
		main.findViewById(R.id.imgBtn_book_11).performClick();
		next(main, BookTOC.class);
	}

	@Test
	public void cancelAndMissingBooksLeaveNoFile() throws Exception
	{
		braneTorBooks main = start("2");
		gate = new CountDownLatch(1);
		main.findViewById(R.id.imgBtn_book_6).performClick();
		awaitProgressDialog();
		// The positive button cancels book 6 while gate still holds it. Book 9 fails on its own,
		// and neither leaves a .db file.
		press(DialogInterface.BUTTON_POSITIVE);
		gate.countDown();
		awaitFailure();
		assertFalse(new File(AppUtils.booksPath + "5062.db").exists());
		// The toast is reset so the second awaitFailure cannot match the first failure's toast.
		ShadowToast.reset();
		main.findViewById(R.id.imgBtn_book_9).performClick();
		awaitFailure();
		assertFalse(new File(AppUtils.booksPath + "5067.db").exists());
	}

	@Test
	public void pagesTurnInsideTheBookAtTheChosenSize() throws Exception
	{
		// TextSize "3" must map to AppUtils.textSizes[3] and the font from MenuFonts.load.
		prefs().edit().putString("TextSize", "3").commit();
		start("2");
		BookPage page = openPage(1);
		TextView text = (TextView)page.findViewById(R.id.text);
		assertTrue(text.getText().toString().contains("الصفحة 2"));
		assertEquals(AppUtils.textSizes[3], text.getTextSize(), 0);
		assertEquals(MenuFonts.load(page.getAssets()), text.getTypeface());
		lift(page, R.id.next);
		lift(page, R.id.next);
		// From page 2, the second next stays at 3. Of the three previous lifts, the last stays at
		// 1, so the index stops at both ends.
		assertEquals(3, page.pageIndex);
		for (int i = 0; i < 3; i++)
			lift(page, R.id.previous);
		assertEquals(1, page.pageIndex);
		assertTrue(text.getText().toString().contains("الصفحة 1"));
	}

	@Test
	public void theBookmarkButtonAndTheRibbonMarkAndUnmark() throws Exception
	{
		start("2");
		BookPage page = openPage(1);
		View ribbon = BookPage.getBookmarkView(page);
		page.findViewById(R.id.bookmarkButton).performClick();
		// toggle with false is used here to read whether page 2 of 5066 is marked. The first
		// button click marks it and shows the ribbon, and the second unmarks it.
		assertTrue(BookmarkState.toggle(5066, 2, false));
		assertEquals(View.VISIBLE, ribbon.getVisibility());
		page.findViewById(R.id.bookmarkButton).performClick();
		assertFalse(BookmarkState.toggle(5066, 2, false));
		// The third click marks page 2 again. The ribbon hides on page 3 and shows again back on
		// page 2, and clicking the ribbon unmarks the page.
		page.findViewById(R.id.bookmarkButton).performClick();
		lift(page, R.id.next);
		assertEquals(View.INVISIBLE, ribbon.getVisibility());
		lift(page, R.id.previous);
		assertEquals(View.VISIBLE, ribbon.getVisibility());
		ribbon.performClick();
		assertFalse(BookmarkState.toggle(5066, 2, false));
		assertEquals(View.INVISIBLE, ribbon.getVisibility());
	}
}
