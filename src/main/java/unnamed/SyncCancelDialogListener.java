/*
 * Dialog button handler that cancels the dialog and then clears DownloadState.running, the static
 * flag for the sync download.
 */
package unnamed;

import android.content.DialogInterface;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

public final class SyncCancelDialogListener implements DialogInterface.OnClickListener
{
	private Sync sync;

	public SyncCancelDialogListener(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();

		DownloadState.running = false;
	}
}
