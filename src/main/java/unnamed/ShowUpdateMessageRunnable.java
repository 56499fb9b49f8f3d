/*
 * Runnable posted by UpdateConfirmDialogListener that calls AppUtils.showUpdateMessage with the
 * stored context and size, on whichever thread runs the handler it is posted to.
 */
package unnamed;

import android.content.Context;

final class ShowUpdateMessageRunnable implements Runnable
{
	private final Context context;
	private final float size;
	
	private UpdateConfirmDialogListener parent;

	ShowUpdateMessageRunnable(UpdateConfirmDialogListener parent,Context context, float size)
	{
		this.parent = parent;
		
		this.context = context;
		this.size = size;
	}

	@Override
	public final void run()
	{
		AppUtils.showUpdateMessage(this.context, this.size);
	}
}
