/*
 * Runnable that formats a float into the format string, sets the result as the builder's message
 * and shows the dialog, so the work can be posted to a handler.
 */
package unnamed;

import android.app.AlertDialog;

final class ShowFormattedMessageRunnable implements Runnable
{
	private final AlertDialog.Builder builder;

	private final String format;
	private final float value;

	ShowFormattedMessageRunnable(AlertDialog.Builder builder, String format, float value)
	{
		this.builder = builder;
		this.format = format;
		this.value = value;
	}

	@Override
	public final void run()
	{
		// The format must take a single float argument, such as %.2f, or String.format throws.
		this.builder.setMessage(String.format(this.format, this.value));
		this.builder.show();
	}
}
