/*
 * Passes category code "5056" to braneTorBooks.openCategory for the activity given at construction
 * whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler of book button 3: opens category "5056".
 */
public final class BookButton3ClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public BookButton3ClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		braneTorBooks.openCategory(books, "5056");
	}
}
