/*
 * Passes category code "5063" to braneTorBooks.openCategory for the activity given at construction
 * whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler of book button 7: opens category "5063".
 */
public final class BookButton7ClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public BookButton7ClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		braneTorBooks.openCategory(books, "5063");
	}
}
