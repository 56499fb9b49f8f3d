/*
 * Dialog button handler that starts the download through DownloadState.start and then ticks the
 * Sync screen's check box.
 */
package unnamed;

import android.content.DialogInterface;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

public final class SyncConfirmDialogListener implements DialogInterface.OnClickListener
{
	private Sync sync;

	public SyncConfirmDialogListener(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		DownloadState.start();

		sync.checkBox.setChecked(true);
	}
}
