/*
 * Receives an ActionPopup choice and posts a SyncMenuItemRunnable with its value to Sync's static
 * handler, so the change runs there. The index is dropped.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

/**
 * Forwards the popup's chosen value to Sync through its handler.
 */
final class SyncMenuItemListener implements ActionPopup.Listener
{
	final SyncMenuClickListener parent;

	SyncMenuItemListener(SyncMenuClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onSelected(int index, int value)
	{
		Sync.getHandler().post(new SyncMenuItemRunnable(this, value));
	}
}
