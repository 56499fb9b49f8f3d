/*
 * Cancel handler that sets the shared AppUtils.busy flag back to false when its dialog is
 * cancelled.
 */
package unnamed;

import android.content.DialogInterface;

final class ClearBusyOnCancelListener implements DialogInterface.OnCancelListener
{
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		AppUtils.busy = false;
	}
}
