/*
 * Click handler that starts syncing by calling Sync.startSync for its stored screen.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

public final class SyncStartClickListener implements View.OnClickListener
{
	private Sync sync;

	public SyncStartClickListener(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void onClick(View view)
	{
		Sync.startSync(sync);
	}
}
