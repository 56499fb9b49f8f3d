/*
 * A dialog item click starts FullTextSearch with the clicked item's zero-based index as the
 * SearchType extra. The order of the dialog's items therefore decides the search type.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.FullTextSearch;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Opens FullTextSearch searching titles (0) or the text (1).
 */
public final class SearchTypeClickListener implements DialogInterface.OnClickListener
{
	private braneTorBooks books;

	public SearchTypeClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		books.startActivity(new Intent(books, FullTextSearch.class).putExtra("SearchType", which));
	}
}
