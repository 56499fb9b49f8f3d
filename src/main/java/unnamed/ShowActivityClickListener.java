package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler that opens the activity that braneTorBooks.getActivity returns for the stored screen.
 */
public final class ShowActivityClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public ShowActivityClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		AppUtils.showActivity(braneTorBooks.getActivity(books));
	}
}
