/*
 * Posted by OpenBookRunnable before its download. On the main thread it opens the main screen's
 * progress dialog, titled with the title looked up for the parent's id.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Shows the main screen's progress dialog for a book download.
 */
final class OpenBookProgressRunnable implements Runnable
{
	private final OpenBookRunnable parent;

	OpenBookProgressRunnable(OpenBookRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		braneTorBooks.showProgressDialog(parent.books, AppUtils.getBookTitle(parent.id));
	}
}
