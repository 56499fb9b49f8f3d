/*
 * Passes category code "00" to braneTorBooks.openCategory for the activity given at construction
 * whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler of book button 15: opens category "00".
 */
public final class BookButton15ClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public BookButton15ClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		braneTorBooks.openCategory(books, "00");
	}
}
