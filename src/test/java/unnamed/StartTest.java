/*
 * Checks the first start, where the user picks the language, the database files are created and
 * the main screen's buttons are wired. It also checks that a failed copy makes the main activity
 * toast and finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.widget.Button;

import java.io.File;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestCase
{
	@Test
	public void firstStartAsksTheLanguageThenShowsTheMainScreen() throws Exception
	{
		// Built directly rather than through start, so the two-item language dialog appears. Item
		// 1 stores AppLang "2".
		braneTorBooks main = Robolectric.buildActivity(braneTorBooks.class).setup().get();
		assertEquals(2, dialog().getListView().getCount());
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("2", prefs().getString("AppLang", "0"));
		for (String name : new String[] {"main.db", "library.db", "bookmarks.db"})
			assertTrue(name, new File(AppUtils.booksPath + name).exists());
		Button version = (Button)main.findViewById(R.id.btnVer);
		assertEquals("dv 1.0", version.getText().toString());
		// The version label starts at "dv 1.0" in red.
		assertEquals(Color.RED, version.getCurrentTextColor());
		assertTrue(main.findViewById(R.id.imgBtn_book_15).hasOnClickListeners());
		assertTrue(main.findViewById(R.id.imgBtnDownBook).hasOnClickListeners());
		assertTrue(main.findViewById(R.id.popupMenu).hasOnClickListeners());
		// the start stores the server's version as the last one known
		await(() -> prefs().getFloat("LastVer", 0) == 1.1f);
	}

	@Test
	public void aFailedCopySaysSoAndCloses() throws Exception
	{
		// a file where the books' folder should be
		File books = new File(Environment.getExternalStorageDirectory(), "alHakeemLibrary/Books");
		// A plain file at alHakeemLibrary/Books stands where the books folder must go. The copy
		// then fails, so the activity shows CopyFailed and finishes.
		books.getParentFile().mkdirs();
		books.createNewFile();
		braneTorBooks main = start("2");
		assertEquals(main.getString(R.string.CopyFailed), ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
	}
}
