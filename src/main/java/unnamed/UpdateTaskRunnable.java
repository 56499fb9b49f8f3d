/*
 * Runs the data update. It sets AppUtils.busy, calls AppUtils.performUpdate with the progress
 * dialog and then dismisses the dialog. Only on success does it post an UpdateDoneRunnable,
 * carrying the new version value, to AppUtils.handler.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

final class UpdateTaskRunnable implements Runnable
{
	private final ProgressDialog dialog;
	private final Context context;
	private final float value;

	UpdateTaskRunnable(Context context, ProgressDialog dialog, float value)
	{
		this.context = context;
		this.dialog = dialog;
		this.value = value;
	}

	@Override
	public final void run()
	{
		AppUtils.busy = true;

		boolean done = AppUtils.performUpdate(this.context, this.dialog);

		// The dialog is dismissed whether or not the update succeeded.
		this.dialog.dismiss();

		if (done)
			AppUtils.handler.post(new UpdateDoneRunnable(this, this.context, value));
	}
}
