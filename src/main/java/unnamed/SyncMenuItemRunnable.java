/*
 * On Sync's handler, sets every entry's selected flag to whether value is 0 and turns selection
 * mode on or off the same way. It then invalidates the list's views so rows redraw the flags. Any
 * value other than 0 acts as clear.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

/**
 * Selects every row (value 0) or clears them (1), and sets the selection mode to match.
 */
final class SyncMenuItemRunnable implements Runnable
{
	private final SyncMenuItemListener parent;
	private final int value;

	SyncMenuItemRunnable(SyncMenuItemListener parent, int value)
	{
		this.parent = parent;
		this.value = value;
	}

	@Override
	public final void run()
	{
		Sync sync = parent.parent.sync;
		for (BookListEntry entry : Sync.getItems(sync))
			entry.selected = value == 0;
		Sync.setSelectionMode(sync, value == 0);
		Sync.getListView(sync).invalidateViews();
	}
}
