/*
 * Runs off the UI thread. It loads every book through the always-true filter 0=0 and keeps, in
 * Sync's item list, those neither in localBooks nor queued. It then posts a list refresh.
 */
package unnamed;

import android.app.AlertDialog;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * Loads the Downloads screen's books off the UI thread: those neither downloaded nor queued.
 */
public final class SyncHolder implements Runnable
{
	final Sync sync;

	public SyncHolder(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void run()
	{
		for (BookListEntry entry : AppUtils.loadBooks("0=0", null))
			if (!BookStatus.isAvailable(entry.id) && !BookStatus.isDownloading(entry.id))
				Sync.getItems(sync).add(entry);
		Sync.getHandler().post(new UpdateSyncListRunnable(this));
		// Checked after the refresh is posted, so the empty list is updated first. The
		// non-cancelable message's OK goes to SyncFinishDialogListener.
		if (Sync.getItems(sync).isEmpty())
			Sync.getHandler().post(new ShowFormattedMessageRunnable(new AlertDialog.Builder(sync)
					.setCancelable(false)
					.setPositiveButton(sync.getString(R.string.OK), new SyncFinishDialogListener(sync)),
					sync.getString(R.string.NothingToDownload), 0));
	}
}
