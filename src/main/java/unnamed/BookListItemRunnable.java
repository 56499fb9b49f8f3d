/*
 * Marks one book list row as finished: it swaps the icon to the done image, stops its animation,
 * records the position in DownloadState and refreshes the entry through BookList. It changes
 * views, so it has to run on the UI thread.
 */
package unnamed;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookList;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

final class BookListItemRunnable implements Runnable
{
	private BookListAdapterHolder owner;
	
	private final ImageView image;
	private final int position;
	private final TextView label;
	private final BookListEntry item;

	BookListItemRunnable(BookListAdapterHolder owner, ImageView image, int position, TextView label, BookListEntry item)
	{
		this.owner = owner;
		
		this.image = image;
		this.position = position;
		this.label = label;
		this.item = item;
	}

	@Override
	public final void run()
	{
		image.setImageResource(R.drawable.ok);
		// clearAnimation stops any running animation so the icon rests on the new image.
		image.clearAnimation();
		DownloadState.markDone(position);

		label.setTextColor(Color.BLACK);
		// Passes item.id and the same position so the adapter's activity updates this exact row.
		BookList.updateEntry(owner.adapter.activity, item.id, position);
	}
}
