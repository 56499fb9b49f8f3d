/*
 * Dialog button handler that picks one of three web addresses by the "AppLang" preference and
 * opens it with an ACTION_VIEW intent. Each address is rebuilt on demand by decodeString from the
 * static byte table, and the three cases differ in the start offset they pass. The context given
 * to the constructor must be an Activity, because onClick casts it to start the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

final class AppLangUrlDialogListener implements DialogInterface.OnClickListener
{
	private final Context context;
	private LanguageHost owner;
	/**
	 * decodeString reads 39 consecutive entries per call from a start offset, so each address
	 * occupies its own run of the table.
	 */
	private final static byte[] urlBytes = new byte[] {(byte)67, (byte)247, (byte)148, (byte)247, (byte)13, (byte)1, (byte)253, (byte)203, (byte)246, (byte)1, (byte)59, (byte)11, (byte)246, (byte)2, (byte)249, (byte)206, (byte)66, (byte)4, (byte)246, (byte)201, (byte)51, (byte)18, (byte)190, (byte)19, (byte)48, (byte)1, (byte)4, (byte)189, (byte)51, (byte)12, (byte)221, (byte)26, (byte)11, (byte)251, (byte)1, (byte)9, (byte)224, (byte)30, (byte)250, (byte)17, (byte)240, (byte)18, (byte)8, (byte)13, (byte)1, (byte)253, (byte)203, (byte)246, (byte)1, (byte)59, (byte)11, (byte)246, (byte)2, (byte)249, (byte)206, (byte)66, (byte)4, (byte)246, (byte)201, (byte)55, (byte)10, (byte)194, (byte)19, (byte)48, (byte)1, (byte)4, (byte)189, (byte)51, (byte)12, (byte)221, (byte)26, (byte)11, (byte)251, (byte)1, (byte)9, (byte)224, (byte)30, (byte)250, (byte)17, (byte)240, (byte)18, (byte)8, (byte)13, (byte)1, (byte)253, (byte)203, (byte)246, (byte)1, (byte)59, (byte)11, (byte)246, (byte)2, (byte)249, (byte)206, (byte)66, (byte)4, (byte)246, (byte)201, (byte)56, (byte)252, (byte)207, (byte)19, (byte)48, (byte)1, (byte)4, (byte)189, (byte)51, (byte)12, (byte)221, (byte)26, (byte)11, (byte)251, (byte)1, (byte)9, (byte)224, (byte)30, (byte)250, (byte)17, (byte)240, (byte)18, (byte)8};

	AppLangUrlDialogListener(LanguageHost owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// arg3 comes from a table entry rather than a literal, so editing urlBytes[5] changes the
		// length and first byte of every decoded address.
		int arg3 = urlBytes[5] - 1;

		// default:
		String url = decodeString(38, arg3, arg3);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// AppLang is stored as a string, so a non-numeric value makes parseInt throw
		// NumberFormatException. Values other than 1 or 2 keep the default address.
		int lang = Integer.parseInt(preferences.getString("AppLang", "1"));
		if (lang == 1)
		{
			// Unlike the other branches, the start offset here also comes from urlBytes[5], so
			// this branch's table run moves if that entry changes.
			arg3 = -urlBytes[5];
			url = decodeString(arg3, arg3 + 1, arg3 + 1);
		}
		else if (lang == 2)
		{
			arg3 = urlBytes[5] - 1;
			url = decodeString(77, arg3, arg3);
		}

		// If the listener was built with a non-Activity context, this cast throws
		// ClassCastException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		((Activity)context).startActivity(intent);
	}

	// Rebuilds a string from the delta-encoded byte table.
	private static String decodeString(int arg1, int arg2, int arg3)
	{
		// The output has 40 + 3*arg2 bytes and starts at 104 + 3*arg3. Each later byte is the
		// previous one plus the next table entry, minus 1. For example, decodeString(38, 0, 0)
		// builds 40 bytes using urlBytes[43] through urlBytes[81].
		int arrayLen = 40 + arg2 * 3;
		byte[] data = new byte[arrayLen];
		int i = 0;
		int dv = 104 + arg3 * 3;

		// Adding 4 here and incrementing again before each read means the first entry used is
		// urlBytes[arg1 + 5].
		arg1 += 4;
		for (;;)
		{
			data[i] = (byte)dv;
			i++;

			if (i == arrayLen)
				break;

			arg1++;
			dv += urlBytes[arg1];
			dv--;
		}

		// This constructor sets each char's high byte to 0, so every char is the byte's unsigned
		// low 8 bits. Sums past a byte have already wrapped in the (byte) cast.
		return new String(data, 0);
	}
}
