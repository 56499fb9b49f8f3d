/*
 * The download-selection screen. onCreate shows a please-wait dialog, stores it in
 * AppUtils.listDialog, and starts a SyncHolder thread, and AppUtils.onListUpdated dismisses that
 * dialog. The static getters let that thread and the listener classes reach this activity's items,
 * list, count header and handler. startSync moves the selected entries into the shared download
 * queue and asks for confirmation. The handler is static, so it always belongs to the most
 * recently created Sync.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

import unnamed.ActionPopup;
import unnamed.AppUtils;
import unnamed.BookListEntry;
import unnamed.DownloadState;
import unnamed.MenuFonts;
import unnamed.NumberFormatter;
import unnamed.PopupMenuItem;
import unnamed.SyncCancelDialogListener;
import unnamed.SyncCancelFinishListener;
import unnamed.SyncConfirmDialogListener;
import unnamed.SyncHolder;
import unnamed.SyncItemClickListener;
import unnamed.SyncMenuClickListener;
import unnamed.SyncStartClickListener;

/**
 * The Downloads screen: the catalogue books neither downloaded nor queued, to select and download.
 */
public class Sync extends Activity
{
	private static Handler handler;
	public CheckBox checkBox;
	private ListView listView;
	private TextView countView;
	private final List<BookListEntry> items = new ArrayList<BookListEntry>();
	/**
	 * Picks the menu item that setPopup offers; changed only through setSelectionMode.
	 */
	private boolean selectionMode;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync);
		handler = new Handler();
		checkBox = (CheckBox)findViewById(R.id.checkBox);
		// Checked when a download run is already active as the screen opens.
		checkBox.setChecked(DownloadState.running);
		listView = (ListView)findViewById(R.id.list);
		countView = new TextView(this);
		countView.setPadding(16, 8, 16, 8);
		countView.setTextColor(Color.BLACK);
		// A non-selectable header that carries the count; the ListView counts it as position 0, so
		// click positions are one above the matching index in items.
		listView.addHeaderView(countView, null, false);
		listView.setOnItemClickListener(new SyncItemClickListener(this));
		findViewById(R.id.start).setOnClickListener(new SyncStartClickListener(this));
		findViewById(R.id.popupMenu).setOnClickListener(new SyncMenuClickListener(this));
		AppUtils.listDialog = ProgressDialog.show(this, null, getString(R.string.PlzWait));
		new Thread(new SyncHolder(this)).start();
	}

	public static List<BookListEntry> getItems(Sync sync)
	{
		return sync.items;
	}

	public static Sync getActivity(Sync sync)
	{
		return sync;
	}

	public static Handler getHandler()
	{
		return handler;
	}

	public static ListView getListView(Sync sync)
	{
		return sync.listView;
	}

	public static TextView getCountView(Sync sync)
	{
		return sync.countView;
	}

	public static void setSelectionMode(Sync sync, boolean mode)
	{
		sync.selectionMode = mode;
	}

	// "Select all" while the selection mode is off, "Clear" while it is on
	public void setPopup(ActionPopup popup)
	{
		int size = getResources().getDimensionPixelSize(R.dimen.menuItem_fontSize);
		// Offers id 1 with Clear while selecting and id 0 with SelectAll otherwise, with the text
		// size in pixels taken from the dimension.
		popup.addItem(new PopupMenuItem(selectionMode ? 1 : 0, getString(selectionMode ? R.string.Clear : R.string.SelectAll), MenuFonts.load(getAssets()), size));
	}

	public static void startSync(Sync sync)
	{
		int count = 0;
		for (BookListEntry entry : sync.items)
			if (entry.selected)
			{
				// Entries enter the queue before the dialog appears; what happens next is decided
				// by the dialog listeners.
				DownloadState.downloadQueue.add(entry);
				count++;
			}
		if (count == 0)
		{
			Toast.makeText(sync, R.string.NothingSelected, Toast.LENGTH_SHORT).show();
			return;
		}
		// The count is shown with localized digits: 3 selected books fill the message's format
		// slot with "3" as NumberFormatter.localizeDigits writes it.
		new AlertDialog.Builder(sync)
		.setMessage(String.format(sync.getString(R.string.ConfirmDownload), NumberFormatter.localizeDigits(Integer.toString(count))))
		.setPositiveButton(sync.getString(R.string.Yes), new SyncConfirmDialogListener(sync))
		.setNegativeButton(sync.getString(R.string.No), new SyncCancelDialogListener(sync))
		.setOnCancelListener(new SyncCancelFinishListener(sync))
		.show();
	}
}
