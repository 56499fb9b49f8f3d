package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler that opens category "5066" in the given braneTorBooks screen.
 */
public final class Books5066ClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public Books5066ClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		braneTorBooks.openCategory(books, "5066");
	}
}
