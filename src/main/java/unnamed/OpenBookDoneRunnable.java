/*
 * Posted to the main handler when OpenBookRunnable's download returns. It always closes the
 * progress dialog first. On failure it shows a short toast; on success it reloads the library and
 * opens the category named by the book id.
 */
package unnamed;

import android.widget.Toast;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * Ends a book download from the main screen: opens the book, or tells that it failed.
 */
final class OpenBookDoneRunnable implements Runnable
{
	private final OpenBookRunnable parent;
	private final boolean done;

	OpenBookDoneRunnable(OpenBookRunnable parent, boolean done)
	{
		this.parent = parent;
		this.done = done;
	}

	@Override
	public final void run()
	{
		// Dismissed on both outcomes, so neither leaves the dialog showing.
		braneTorBooks.getProgressDialog().dismiss();
		if (!done)
		{
			Toast.makeText(parent.books, R.string.DownloadFailed, Toast.LENGTH_SHORT).show();
			return;
		}
		braneTorBooks.reloadLibrary(parent.books);
		braneTorBooks.openCategory(parent.books, String.valueOf(parent.id));
	}
}
