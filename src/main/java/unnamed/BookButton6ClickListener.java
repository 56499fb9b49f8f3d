/*
 * Passes category code "5062" to braneTorBooks.openCategory for the activity given at construction
 * whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler of book button 6: opens category "5062".
 */
public final class BookButton6ClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public BookButton6ClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		braneTorBooks.openCategory(books, "5062");
	}
}
