/*
 * Dialog button handler that cancels the dialog, so any OnCancelListener set on that dialog also
 * runs.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
