/*
 * Handles a tap in a book list: the tapped row's entry and the activity go to BookList.open, then
 * the list's adapter is told its data changed so every row redraws.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookList;

/**
 * Opens or queues the tapped book, then refreshes the rows.
 */
public final class BookListItemClickListener implements AdapterView.OnItemClickListener
{
	private Activity activity;

	public BookListItemClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> list, View view, int position, long id)
	{
		// The cast holds only while the adapter's items are BookListEntry objects.
		BookList.open(activity, (BookListEntry)list.getItemAtPosition(position));
		((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
	}
}
