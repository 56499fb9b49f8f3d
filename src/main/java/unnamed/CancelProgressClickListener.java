/*
 * The dialog's click only calls OpenBookRunnable.cancel, which interrupts the thread of the main
 * screen's running download if one is recorded.
 */
package unnamed;

import android.content.DialogInterface;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Cancel on the main screen's progress dialog: stops the book download.
 */
public final class CancelProgressClickListener implements DialogInterface.OnClickListener
{
	private braneTorBooks books;

	public CancelProgressClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The pressed button is ignored; with no download running nothing happens.
		OpenBookRunnable.cancel();
	}
}
