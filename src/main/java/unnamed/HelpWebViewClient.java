/*
 * WebView client for the Help screen. When a page finishes loading, it posts a runnable that
 * dismisses the progress dialog. Any link the page tries to follow is handed to another app with
 * an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Help;

public final class HelpWebViewClient extends WebViewClient
{
	private Help help;

	public HelpWebViewClient(Help help)
	{
		this.help = help;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		Help.getHandler(help).post(new DismissHelpDialogRunnable(this));
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		help.startActivity(intent);

		// Returning true stops the WebView from loading the url itself, since the intent has
		// already handed it on.
		return true;
	}
}
