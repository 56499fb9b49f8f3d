/*
 * Lists the books that an SQL condition from the intent selects, each with its download state, and
 * routes a tapped book. onCreate reads the screen title and the where clause from the extras named
 * by titleKey and conditionKey. A subclass therefore changes which extras are read by reassigning
 * those fields before onCreate runs. open picks the table of contents, a downloading notice or a
 * new download, and updateEntry redraws the rows after the library changes.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

import unnamed.AppUtils;
import unnamed.BookListAdapter;
import unnamed.BookListEntry;
import unnamed.BookListItemClickListener;
import unnamed.BookStatus;
import unnamed.DownloadState;

/**
 * The books that match the condition in the intent, each with its download status.
 */
public class BookList extends Activity
{
	/**
	 * Extra names are fields rather than constants so SubBookList's constructor can swap them.
	 */
	protected String titleKey = "CatTitle";
	protected String conditionKey = "CatCode";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		((TextView)findViewById(R.id.title)).setText(getIntent().getStringExtra(titleKey));
		ListView list = (ListView)findViewById(R.id.list);
		// The condition is used as a where clause with no bound arguments; the menu passes "0=0",
		// which lists every book in id order.
		list.setAdapter(new BookListAdapter(AppUtils.loadBooks(getIntent().getStringExtra(conditionKey), null), this, true));
		list.setOnItemClickListener(new BookListItemClickListener(this));
	}

	// a downloaded book opens its table of contents; another is queued for download
	public static void open(Activity activity, BookListEntry entry)
	{
		if (BookStatus.isAvailable(entry.id))
		{
			Intent intent = new Intent(activity, BookTOC.class);
			intent.putExtra("bookTitle", entry.title);
			intent.putExtra("bookID", entry.id);
			activity.startActivity(intent);
		}
		else if (BookStatus.isDownloading(entry.id))
			Toast.makeText(activity, R.string.Downloading, Toast.LENGTH_SHORT).show();
		else
		{
			DownloadState.downloadQueue.add(entry);
			DownloadState.start();
		}
	}

	public static void updateEntry(Activity activity, int id, int position)
	{
		// The library list is reloaded before notifyDataSetChanged makes each visible row run
		// getView again.
		AppUtils.reloadLibrary(activity);
		((BaseAdapter)((ListView)activity.findViewById(R.id.list)).getAdapter()).notifyDataSetChanged();
	}
}
