/*
 * Shows the language and text size preferences from R.xml.preferences. Because the listener is
 * registered on the default shared preferences, any change to any key sets RESULT_OK for whoever
 * started this screen.
 */
package org.braneTor.braneTorBooksCollections.alHakeem.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * Language and text size; any change answers RESULT_OK so the main screen restarts.
 */
public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
	{
		// Neither the key nor the new value is checked.
		setResult(RESULT_OK);
	}
}
