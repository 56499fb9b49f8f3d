/*
 * Dialog button handler that finishes the Sync activity when its button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

public final class SyncFinishDialogListener implements DialogInterface.OnClickListener
{
	private Sync sync;

	public SyncFinishDialogListener(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		sync.finish();
	}
}
