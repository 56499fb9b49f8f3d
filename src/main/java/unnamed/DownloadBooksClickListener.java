/*
 * A click starts the Sync activity from the main screen through an explicit intent with no extras.
 * The clicked view is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * The download button: opens the Downloads screen.
 */
public final class DownloadBooksClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public DownloadBooksClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		books.startActivity(new Intent(books, Sync.class));
	}
}
