/*
 * A click, unless AppUtils.busy is already set, sets it and runs this object on a new thread. run
 * fetches the server version, saves it as LastVer and compares it with the stored data version. A
 * newer version posts a Yes/No dialog leading to UpdateConfirmDialogListener; otherwise an
 * up-to-date or server-unreachable message with OK is posted.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * The version label: asks the server's data version off the UI thread and offers the update.
 */
public final class VersionClickListener implements View.OnClickListener, Runnable
{
	private braneTorBooks books;

	public VersionClickListener(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void onClick(View view)
	{
		if (AppUtils.busy)
			return;
		// busy is not cleared in this class, so further taps return early until a listener of the
		// shown dialog clears it.
		AppUtils.busy = true;
		new Thread(this).start();
	}

	@Override
	public final void run()
	{
		SharedPreferences prefs = braneTorBooks.getPrefs(books);
		// Built on this worker thread but shown only through the runnable posted to
		// AppUtils.handler.
		AlertDialog.Builder builder = new AlertDialog.Builder(books).setOnCancelListener(new ClearBusyOnCancelListener());
		int message = R.string.UpToDate;
		try
		{
			float version = AppUtils.serverVersion();
			prefs.edit().putFloat("LastVer", version).commit();
			// The stored version defaults to 1 when absent. A server version of 1.2 against a
			// stored 1.1 offers the update; an equal or lower one falls through to the up-to-date
			// message.
			if (version > prefs.getFloat(PreferenceKeys.dataVersionKey, 1))
			{
				builder.setPositiveButton(books.getString(R.string.Yes), new UpdateConfirmDialogListener(books, version))
				.setNegativeButton(books.getString(R.string.No), new CancelDialogListener());
				AppUtils.handler.post(new ShowFormattedMessageRunnable(builder, books.getString(R.string.NewVersion), version));
				// Returns so the up-to-date message below is not shown as well.
				return;
			}
		}
		catch (Exception e)
		{
			// Any failure of the fetch or the save ends here, replacing the message.
			message = R.string.ServerUnreachable;
		}
		builder.setPositiveButton(books.getString(R.string.OK), new ClearBusyOnClickListener());
		AppUtils.handler.post(new ShowFormattedMessageRunnable(builder, books.getString(message), 0));
	}
}
