/*
 * Base for Robolectric tests. Before each test it starts a local HTTP server on a free port,
 * serving files under stubs/server. It then points AppUtils.serverUrl at that server and resets
 * the queue, the busy flag and the gate. After each test it releases any gate and stops the
 * server. Static helpers start the main activity with a language and poll a condition while
 * running the main looper. They also build the activity started last and press dialog buttons or
 * popup items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Serves stubs/server on a free port for each test, and drives the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase
{
	/**
	 * Recreated for each test, so each test gets its own port.
	 */
	HttpServer server;
	// while set, a book's download stops half way until it counts down
	static volatile CountDownLatch gate;

	@Before
	public void startServer() throws Exception
	{
		// Port 0 lets the system pick a free port, read back below for serverUrl.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs/server" + exchange.getRequestURI().getPath());
			// A missing file gets a 404 with no body, the case used when the server lacks a book.
			if (!file.isFile())
				exchange.sendResponseHeaders(404, -1);
			else
			{
				byte[] data = Files.readAllBytes(file.toPath());
				// The full length is declared up front, so the client expects the whole body even
				// though it is sent in two parts.
				exchange.sendResponseHeaders(200, data.length);
				OutputStream out = exchange.getResponseBody();
				// Half the body is sent and flushed first, so a download is under way while the
				// gate blocks. For example, a 1001-byte file sends 500 bytes, then 501.
				out.write(data, 0, data.length / 2);
				out.flush();
				try
				{
					// Only book files named by digits and .db are held, so other requests never
					// block.
					if (gate != null && file.getName().matches("\\d+\\.db"))
						gate.await();
				}
				catch (InterruptedException e)
				{
				}
				// Sent once the gate opens, or after its wait was interrupted.
				out.write(data, data.length / 2, data.length - data.length / 2);
			}
			exchange.close();
		});
		// A cached pool serves each request on its own thread, so a held download doesn't hold
		// back other requests.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		AppUtils.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// These statics outlive a single test, so each test resets them here.
		DownloadState.downloadQueue.clear();
		AppUtils.busy = false;
		gate = null;
	}

	@After
	public void stopServer()
	{
		// Releases a request still waiting on the gate, so its thread can finish.
		if (gate != null)
			gate.countDown();
		server.stop(0);
	}

	static SharedPreferences prefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	// the main screen with a language already chosen
	static braneTorBooks start(String lang)
	{
		// Committed before the activity is built, so its creation already finds the language.
		prefs().edit().putString("AppLang", lang).commit();
		return Robolectric.buildActivity(braneTorBooks.class).setup().get();
	}

	static void await(BooleanSupplier condition) throws InterruptedException
	{
		// Up to 500 tries 20 ms apart, about 10 seconds, before failing.
		for (int i = 0; i < 500; i++)
		{
			// Runs the work that background threads have posted to the main looper before each
			// check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		fail("timed out");
	}

	// the screen that the activity started last, created
	static <T extends Activity> T next(Activity from, Class<T> type)
	{
		// Takes the next recorded started intent, so each call moves on to a later one. The
		// assertion fails if that activity is of another class.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Built with that intent so its extras reach the new activity.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static ListView list(Activity activity)
	{
		return (ListView)activity.findViewById(R.id.list);
	}

	static AlertDialog dialog()
	{
		return (AlertDialog)ShadowAlertDialog.getLatestDialog();
	}

	// presses a button of the dialog shown last
	static void press(int button)
	{
		dialog().getButton(button).performClick();
		// Idling runs what the click posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// taps item index of the popup menu shown last
	static void pickMenu(int index)
	{
		((ViewGroup)shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(index).performClick();
		// Idling runs what the item's click posted.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
