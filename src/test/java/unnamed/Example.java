/*
 * Starts the app as a new user. It builds the main activity with no stored language and clicks
 * item 1 of the shown language list. It waits until LastVer appears in preferences, then draws the
 * decor view into an ARGB bitmap and writes it as a PNG. Native graphics mode makes the drawing
 * produce real pixels.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a new user: picks English in the language dialog and writes the main screen
 * to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example extends AppTestCase
{
	@Test
	public void start() throws Exception
	{
		braneTorBooks main = Robolectric.buildActivity(braneTorBooks.class).setup().get();
		// Item 1 is stored as AppLang "2", since LanguageChoiceClickListener adds one to the
		// index.
		shadowOf(dialog()).clickOnItem(1);
		// Waits for the version fetch to store LastVer, which needs the local server to answer.
		await(() -> prefs().contains("LastVer"));
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/main-screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
