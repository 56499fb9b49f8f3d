/*
 * On the confirming button, empties the shared download queue and clears running, so the download
 * thread's loop returns at its next check, then finishes the main activity.
 */
package unnamed;

import android.content.DialogInterface;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Leaving with downloads queued: clears the queue, stops the downloads and closes the app.
 */
public final class ConfirmMenuExitClickListener implements DialogInterface.OnClickListener
{
	private braneTorBooks books;

	public ConfirmMenuExitClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		DownloadState.downloadQueue.clear();
		// A download already in progress is not interrupted; the worker exits only after it
		// returns.
		DownloadState.running = false;
		books.finish();
	}
}
