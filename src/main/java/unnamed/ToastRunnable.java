/*
 * Keeps a context and a text and shows them as a short toast when run. Background code posts it to
 * a handler so the toast is made on that handler's thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; posted from background threads.
 */
final class ToastRunnable implements Runnable
{
	private final Context context;
	private final String text;

	ToastRunnable(Context context, String text)
	{
		this.context = context;
		this.text = text;
	}

	@Override
	public final void run()
	{
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
