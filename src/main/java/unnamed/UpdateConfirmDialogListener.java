/*
 * Dialog button handler that posts a ShowUpdateMessageRunnable to AppUtils.handler, carrying the
 * braneTorBooks context and the update size. The message is therefore shown on that handler's
 * thread, after the click callback returns.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

final class UpdateConfirmDialogListener implements DialogInterface.OnClickListener
{
	private final Context context;
	private final float size;

	/**
	 * The braneTorBooks activity is kept as the context for the posted message.
	 */
	UpdateConfirmDialogListener(braneTorBooks books, float size)
	{
		this.context = books;
		this.size = size;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		AppUtils.handler.post(new ShowUpdateMessageRunnable(this, this.context, size));
	}
}
