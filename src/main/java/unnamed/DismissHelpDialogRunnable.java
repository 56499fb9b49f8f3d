/*
 * Closes the progress dialog returned by Help.getProgressDialog. It is posted to Help's handler by
 * HelpWebViewClient and by HelpTaskRunnable.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Help;

final class DismissHelpDialogRunnable implements Runnable
{
	private HelpWebViewClient client;
	
	DismissHelpDialogRunnable(HelpWebViewClient client)
	{
		this.client = client;
	}

	DismissHelpDialogRunnable(HelpTaskRunnable task)
	{
	}
	
	@Override
	public final void run()
	{
		Help.getProgressDialog().dismiss();
	}
}
