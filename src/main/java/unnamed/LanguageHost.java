/*
 * Building it shows the about dialog at once, so callers only create the object. The object itself
 * is the Help button's listener; Website and Close get their own listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Help;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * The about dialog: the web page for the current language, Help, and Close.
 */
final class LanguageHost implements DialogInterface.OnClickListener
{
	/**
	 * Kept for the Help button's click, which comes after the constructor has returned.
	 */
	private final Activity activity;

	LanguageHost(Activity activity)
	{
		this.activity = activity;
		// this is passed as the neutral listener while the constructor is still running. That
		// works because only activity is needed, and it is assigned first.
		new AlertDialog.Builder(activity)
		.setTitle(activity.getString(R.string.app_name))
		.setMessage(activity.getString(R.string.About))
		.setPositiveButton(activity.getString(R.string.Website), new AppLangUrlDialogListener(this, activity))
		.setNeutralButton(activity.getString(R.string.Help), this)
		.setNegativeButton(activity.getString(R.string.Close), new DismissDialogListener())
		.show();
	}

	// the Help button
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(activity, Help.class).putExtra("Mode", 4));
	}
}
