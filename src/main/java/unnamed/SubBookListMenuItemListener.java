/*
 * Receives an ActionPopup choice and posts a SubBookListMenuItemRunnable with its value to the
 * handler of the parent click listener's SubBookList. The index is dropped.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.SubBookList;

/**
 * Forwards the popup's chosen value to SubBookList through the list's handler.
 */
final class SubBookListMenuItemListener implements ActionPopup.Listener
{
	final SubBookListMenuClickListener parent;

	SubBookListMenuItemListener(SubBookListMenuClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onSelected(int index, int value)
	{
		SubBookList.getHandler(parent.list)
				.post(new SubBookListMenuItemRunnable(this, value));
	}
}
