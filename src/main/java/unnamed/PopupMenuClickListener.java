/*
 * Each click builds a fresh ActionPopup for the main activity and wires PopupItemClickListener to
 * receive the choice. It lets the activity add the items, sets the position and shows the popup
 * anchored on the clicked view.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * The main screen's menu button: shows the main popup under it.
 */
public final class PopupMenuClickListener implements View.OnClickListener
{
	private braneTorBooks books;

	public PopupMenuClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		ActionPopup menu = new ActionPopup(books, 1);
		menu.itemClickListener = new PopupItemClickListener(books);
		books.populatePopupMenu(menu);
		menu.position = 4;
		// Listener, items and position are all set before show.
		menu.show(view);
	}
}
