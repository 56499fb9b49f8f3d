/*
 * Cancel handler that finishes the Sync activity whenever the dialog it is attached to is
 * cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

public final class SyncCancelFinishListener implements DialogInterface.OnCancelListener
{
	private Sync sync;

	public SyncCancelFinishListener(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		sync.finish();
	}
}
