/*
 * Passes category code "5086" to braneTorBooks.openCategory for the activity given at construction
 * whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler of book button 2: opens category "5086".
 */
public final class BookButton2ClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public BookButton2ClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		braneTorBooks.openCategory(books, "5086");
	}
}
