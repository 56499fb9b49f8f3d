/*
 * Shows help text in a WebView while a non-cancelable progress dialog is up. onCreate reads the
 * "Mode" extra and the version name, sets up the WebView, shows the dialog, then starts two worker
 * threads with this activity. Static accessors give those workers the dialog, the UI handler, the
 * text chosen by the "AppLang" preference, and the loading into the WebView.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

import unnamed.AppUtils;
import unnamed.HelpWebViewClient;
import unnamed.HelpTaskRunnable;
import unnamed.HelpTextLoader;

public class Help extends Activity
{
	private Help activity = this;
	/**
	 * Static, so each onCreate replaces the dialog that getProgressDialog hands to the workers.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Created while the activity is constructed, so posts from the worker threads run on that
	 * thread.
	 */
	private Handler handler = new Handler();
	private WebView webView;
	private String appVersion;
	private static final short[] shortTable = {};

	public static ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public static Handler getHandler(Help help) {
		return help.handler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		Bundle extras = getIntent().getExtras();
		int mode = extras.getInt("Mode");

		// Stays empty if the package lookup fails.
		appVersion = "";
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(
					getPackageName(), 0);
			appVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		webView = (WebView) findViewById(R.id.HelpwebView);
		webView.setWebViewClient(new HelpWebViewClient(this));

		// Shown before the threads start, so the workers can already reach it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.PlzWait));
		progressDialog.setCancelable(false);
		progressDialog.show();

		// The two threads run concurrently, with no ordering between them.
		new Thread(new HelpTextLoader(this)).start();
		new Thread(new HelpTaskRunnable(this, mode)).start();
	}

	public static String getText(Help help) {
		return help.buildLocalizedText();
	}

	private String buildLocalizedText() {
		String text = "";
		try {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(activity);
			// An unset preference counts as "1"; any exception below leaves the text empty.
			if (sp.getString("AppLang", "1").equals("1")) {
				short c0 = shortTable[464];
				text = buildText(c0, shortTable[82], c0);

			} else {
				short c0 = shortTable[464];
				text = buildText(c0, c0, shortTable[82]);
			}
		} catch (Exception e) {
		}
		return text;
	}

	public static void loadContent(Help activity, String text) {
		// Keeps the current zoom: a scale of 1.5 gives an initial scale of 150 percent.
		float scale = activity.webView.getScale();
		activity.webView.setInitialScale((int) (scale * 100));
		activity.webView.loadData(text, AppUtils.decodeString(new byte[]{}),
				AppUtils.decodeString(new byte[]{}));
		activity.webView.loadDataWithBaseURL(null, text,
				AppUtils.decodeString(new byte[]{}), AppUtils.decodeString(new byte[]{}),
				null);
	}

	// Builds a string whose characters are derived from successive offsets in shortTable.
	private static String buildText(int c0, int c1, int c2) {
		short[] table = shortTable;
		// The output length depends only on c2; for example, c2 = 0 gives 2711 characters.
		int l = c2 * 33 + 2711;
		int k = 0;
		char[] chars = new char[l];
		int i = 60 - (c0 * 2);
		int j = c1 * 2743 + 4;
		// Turns the length into the last index, so the loop returns right after filling the final
		// slot.
		l--;
		while (true) {
			chars[k] = (char) i;
			if (k == l)
				return new String(chars);
			k++;
			i += (4 - table[j]);
			j++;
		}
	}
}
