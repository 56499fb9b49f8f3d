/*
 * Refreshes the Sync screen from its item list. It installs a new BookListAdapter over the items,
 * shows the item count with localized digits through the ResultCount format, and then calls
 * AppUtils.onListUpdated.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

final class UpdateSyncListRunnable implements Runnable
{
	private SyncHolder owner;

	UpdateSyncListRunnable(SyncHolder owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		Sync.getListView(owner.sync).setAdapter(
				new BookListAdapter(Sync.getItems(owner.sync), Sync.getActivity(owner.sync),
						false));

		// The count is turned into a string and its digits are localized before formatting, so
		// ResultCount receives a string argument, not a number.
		String count = NumberFormatter.localizeDigits(Integer.toString(Sync.getItems(owner.sync).size()));
		count = String.format(Sync.getActivity(owner.sync).getString(R.string.ResultCount), count);
		Sync.getCountView(owner.sync).setText(count);

		AppUtils.onListUpdated();
	}
}
