/*
 * Dialog button handler that sets the shared AppUtils.busy flag, which UpdateTaskRunnable sets,
 * back to false.
 */
package unnamed;

import android.content.DialogInterface;

final class ClearBusyOnClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		AppUtils.busy = false;
	}
}
