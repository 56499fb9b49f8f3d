package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

/**
 * Opens the action popup for the Sync screen.
 */
public final class SyncMenuClickListener implements View.OnClickListener
{
	Sync sync;

	public SyncMenuClickListener(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void onClick(View view)
	{
		ActionPopup popup = new ActionPopup(Sync.getActivity(sync), 1);
		popup.itemClickListener = new SyncMenuItemListener(this);

		// The popup is handed to Sync before it is shown, at position 4.
		sync.setPopup(popup);

		popup.position = 4;
		popup.show(view);
	}
}
