/*
 * Collects page rows through add, then attach binds a string adapter over the labels and sets this
 * object as the click listener. items and labels grow in step, so a row's position indexes both. A
 * tap reads the book and page back from items and starts BookPage with them as the bookID and page
 * extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookPage.BookPage;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * Rows of book pages (a title and the page); a tapped row opens that page.
 */
public final class PageItemClickListener implements AdapterView.OnItemClickListener
{
	private Activity activity;
	// index is the page, subtitle the book
	private final List<ItemData> items = new ArrayList<ItemData>();
	private final List<String> labels = new ArrayList<String>();

	public PageItemClickListener(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * The book id is kept as text in subtitle and parsed back on tap.
	 */
	public void add(int book, int page, String title)
	{
		ItemData item = new ItemData();
		item.index = page;
		item.title = title;
		item.subtitle = String.valueOf(book);
		items.add(item);
		// The label is the title, a dash, then the Page resource formatted with the page number in
		// localized digits.
		labels.add(title + " - " + String.format(activity.getString(R.string.Page), NumberFormatter.localizeDigits(String.valueOf(page))));
	}

	public void attach(ListView list)
	{
		// The adapter is handed the labels list itself, so rows added later are not announced to
		// it.
		list.setAdapter(new ArrayAdapter<String>(activity, R.layout.row, R.id.title, labels));
		list.setOnItemClickListener(this);
	}

	@Override
	public final void onItemClick(AdapterView<?> list, View view, int position, long id)
	{
		Intent intent = new Intent(activity, BookPage.class);
		// subtitle was always filled from an int in add, so parseInt gets the id back.
		intent.putExtra("bookID", Integer.parseInt(items.get(position).subtitle));
		intent.putExtra("page", items.get(position).index);
		activity.startActivity(intent);
	}
}
