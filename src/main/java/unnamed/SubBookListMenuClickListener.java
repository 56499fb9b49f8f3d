/*
 * Click handler that builds an ActionPopup for the SubBookList screen, wires
 * SubBookListMenuItemListener to its items, registers the popup with the list and shows it
 * anchored to the tapped view.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.SubBookList;

public final class SubBookListMenuClickListener implements View.OnClickListener
{
	SubBookList list;

	public SubBookListMenuClickListener(SubBookList list)
	{
		this.list = list;
	}

	@Override
	public final void onClick(View view)
	{
		ActionPopup popup = new ActionPopup(SubBookList.getActivity(list), 1);
		popup.itemClickListener = new SubBookListMenuItemListener(this);

		list.setPopup(popup);

		popup.position = 4;
		popup.show(view);
	}
}
