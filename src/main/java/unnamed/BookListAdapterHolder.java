/*
 * Holds one list row's image, label, position and the entry it now shows. As the entry's
 * DownloadState.Listener, it hears of a finished download on the download thread and posts a
 * BookListItemRunnable to the adapter's activity to redraw the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row's views; told when its book is downloaded, it marks the row done on the UI thread.
 */
final class BookListAdapterHolder implements DownloadState.Listener
{
	final BookListAdapter adapter;
	final ImageView image;
	final TextView label;
	int position;
	/**
	 * Compared by identity in onDownloaded, so only the row still bound to this exact entry object
	 * is updated.
	 */
	BookListEntry entry;

	BookListAdapterHolder(BookListAdapter adapter, ImageView image, TextView label)
	{
		this.adapter = adapter;
		this.image = image;
		this.label = label;
	}

	@Override
	public final void onDownloaded(BookListEntry item)
	{
		// a recycled row may show another book by now
		if (item == entry)
			adapter.activity.runOnUiThread(new BookListItemRunnable(this, image, position, label, item));
	}
}
