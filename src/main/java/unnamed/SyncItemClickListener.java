/*
 * Toggles the selection of a tapped Sync row in the shared item list and shades that row to match.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;

public final class SyncItemClickListener implements AdapterView.OnItemClickListener
{
	private Sync sync;

	public SyncItemClickListener(Sync sync)
	{
		this.sync = sync;
	}

	@Override
	public final void onItemClick(AdapterView<?> list, View view, int position, long id)
	{
		Sync.setSelectionMode(sync, false);

		// position - 1 maps the list position to an item index, so row 1 is item 0. Position 0
		// would give index -1 and throw IndexOutOfBoundsException.
		BookListEntry entry = Sync.getItems(sync).get(position - 1);
		entry.selected = !entry.selected;
		Sync.getItems(sync).set(position - 1, entry);

		// Selected rows get a light green tint, and deselected rows become transparent.
		view.setBackgroundColor(entry.selected ?
				Color.rgb(224, 238, 224) :
				Color.TRANSPARENT);
	}
}
