/*
 * Passes category code "5068" to braneTorBooks.openCategory for the activity given at construction
 * whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Click handler of book button 13: opens category "5068".
 */
public final class BookButton13ClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public BookButton13ClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		braneTorBooks.openCategory(books, "5068");
	}
}
