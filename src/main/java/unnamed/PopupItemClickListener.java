/*
 * Forwards the chosen ActionPopup item's value, not its index, to the main activity's
 * onPopupItemSelected, on the thread the popup calls it from.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Hands the main popup's picked item to the main screen.
 */
public final class PopupItemClickListener implements ActionPopup.Listener
{
	private braneTorBooks books;

	public PopupItemClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onSelected(int index, int value)
	{
		books.onPopupItemSelected(value);
	}
}
