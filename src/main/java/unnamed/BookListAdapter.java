/*
 * Adapter for book rows. getView reuses row views through BookListAdapterHolder tags. With status,
 * it colours the title, picks an ok, spinning or not-downloaded icon, and hands the holder to the
 * entry as its listener. Without status, the entry's selected flag tints the row instead. The
 * shared DownloadState.donePositions set marks positions that finished during this list's life,
 * and it is cleared whenever an adapter is built.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * Rows of books: the title and, with status, an icon telling whether the book is downloaded,
 * being downloaded or not; without status, selected rows are tinted.
 */
public final class BookListAdapter extends BaseAdapter
{
	private final List<BookListEntry> entries;
	public final Activity activity;
	private final boolean status;

	public BookListAdapter(List<BookListEntry> entries, Activity activity, boolean status)
	{
		this.entries = entries;
		this.activity = activity;
		this.status = status;
		// Positions belong to a single list, so the rows of a new list start unmarked.
		DownloadState.donePositions.clear();
	}

	@Override
	public int getCount()
	{
		return entries.size();
	}

	@Override
	public Object getItem(int position)
	{
		return entries.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Returns the book id, not the position.
		return entries.get(position).id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		if (view == null)
		{
			view = activity.getLayoutInflater().inflate(R.layout.row, parent, false);
			view.setTag(new BookListAdapterHolder(this, (ImageView)view.findViewById(R.id.icon), (TextView)view.findViewById(R.id.title)));
		}
		BookListAdapterHolder holder = (BookListAdapterHolder)view.getTag();
		BookListEntry entry = entries.get(position);
		holder.entry = entry;
		holder.position = position;
		holder.label.setText(entry.title);
		// A reused view may still be spinning from another row; clearing it first keeps the
		// animation on downloading rows only.
		holder.image.clearAnimation();
		if (!status)
		{
			holder.image.setVisibility(View.GONE);
			view.setBackgroundColor(entry.selected ? Color.rgb(224, 238, 224) : Color.TRANSPARENT);
			return view;
		}
		entry.listener = holder;
		// A row counts as done when its book is available or its position is marked: position 3 in
		// donePositions gets the ok icon and a black title.
		boolean done = BookStatus.isAvailable(entry.id) || DownloadState.donePositions.contains(position);
		holder.label.setTextColor(done ? Color.BLACK : Color.GRAY);
		if (done)
			holder.image.setImageResource(R.drawable.ok);
		else if (BookStatus.isDownloading(entry.id))
		{
			holder.image.setImageResource(R.drawable.downloading);
			// Turns once around the icon's centre every second, repeating until the animation is
			// cleared.
			Animation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			spin.setDuration(1000);
			spin.setRepeatCount(Animation.INFINITE);
			holder.image.startAnimation(spin);
		}
		else
			holder.image.setImageResource(R.drawable.notdownloaded);
		return view;
	}
}
