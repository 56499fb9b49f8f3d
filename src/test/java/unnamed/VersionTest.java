/*
 * Tests the version label, which asks the server for the data version. Depending on the answer it
 * offers an update, says the data is up to date, or reports the server unreachable. After each
 * answer AppUtils.busy must be false again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VersionTest extends AppTestCase
{
	// taps the version label and waits for its answer
	static String ask(braneTorBooks main) throws Exception
	{
		main.findViewById(R.id.btnVer).performClick();
		// The null check is needed because no dialog exists until the answer arrives.
		await(() -> dialog() != null && dialog().isShowing());
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void yesUpdatesTheCatalogueAndTheLabel() throws Exception
	{
		braneTorBooks main = start("2");
		// LocalVer 1.0 against the server's 1.1 gives the update prompt. Yes loads the catalogue
		// with book 5101, after which a fresh main screen shows "dv 1.1" in white.
		assertEquals("Data version 1.1 is available. Update now?", ask(main));
		press(DialogInterface.BUTTON_POSITIVE);
		await(() -> main.getString(R.string.BookListUpdateCompleted).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("كتاب 5101 الجديد", AppUtils.getBookTitle(5101));
		Button label = (Button)start("2").findViewById(R.id.btnVer);
		assertEquals("dv 1.1", label.getText().toString());
		assertEquals(Color.WHITE, label.getCurrentTextColor());
		assertFalse(AppUtils.busy);
	}

	@Test
	public void noUpToDateAndUnreachableLeaveTheLabelFree() throws Exception
	{
		braneTorBooks main = start("2");
		ask(main);
		// No keeps LocalVer at 1.0. Once LocalVer is raised to 1.1 the answer is UpToDate, and
		// with the server stopped it is ServerUnreachable.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1.0f, prefs().getFloat("LocalVer", 0), 0);
		prefs().edit().putFloat("LocalVer", 1.1f).commit();
		assertEquals(main.getString(R.string.UpToDate), ask(main));
		press(DialogInterface.BUTTON_POSITIVE);
		server.stop(0);
		assertEquals(main.getString(R.string.ServerUnreachable), ask(main));
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(AppUtils.busy);
	}
}
