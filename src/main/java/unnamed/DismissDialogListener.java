/*
 * Dialog button handler that dismisses the dialog. Unlike cancel, dismiss does not trigger an
 * OnCancelListener.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
