/*
 * Completes a successful data update. It clears AppUtils.updateTask, saves the new data version to
 * preferences and shows a completion toast. When the context is a braneTorBooks screen that is not
 * finishing, it also refreshes that screen's version button.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.Toast;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

final class UpdateDoneRunnable implements Runnable
{
	private UpdateTaskRunnable parent;
	private final Context context;
	private final float value;

	UpdateDoneRunnable(UpdateTaskRunnable parent, Context context, float value)
	{
		this.parent = parent;
		this.context = context;
		this.value = value;
	}

	@Override
	public final void run()
	{
		AppUtils.updateTask = null;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// commit writes synchronously, so the getFloat below reads the value just stored.
		editor.putFloat(PreferenceKeys.dataVersionKey, value).commit();

		Toast.makeText(
				this.context,
				this.context.getString(R.string.BookListUpdateCompleted),
				Toast.LENGTH_SHORT).show();

		try
		{
			// A non-Activity context makes the cast throw, and the empty catch absorbs it. An
			// activity that is finishing, or one of another type, is left untouched.
			if (!((Activity)this.context).isFinishing()
					&& this.context instanceof braneTorBooks)
			{
				braneTorBooks activity = (braneTorBooks)this.context;

				// The stored version is shown after a "dv " prefix, falling back to 1.0 if the key
				// is missing. For example, a stored 2.5 shows "dv 2.5".
				activity.versionButton.setText("dv "
						+ preferences.getFloat(PreferenceKeys.dataVersionKey, 1.0f));
				activity.versionButton.setTextColor(Color.WHITE);
			}
		}
		catch (Exception ex)
		{
		}
	}
}
