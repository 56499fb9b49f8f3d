/*
 * Replaces ASCII digits one by one with Arabic-Indic digits when the default locale's language is
 * Arabic. Other characters, and all text under other locales, pass through unchanged.
 */
package unnamed;

import java.util.Locale;

/**
 * Shows digits in the interface's language.
 */
public final class NumberFormatter
{
	// Arabic-Indic digits while the interface is Arabic
	public static String localizeDigits(String text)
	{
		if (!Locale.getDefault().getLanguage().equals("ar"))
			return text;
		StringBuilder result = new StringBuilder(text);
		for (int i = 0; i < result.length(); i++)
			if (result.charAt(i) >= '0' && result.charAt(i) <= '9')
				result.setCharAt(i, (char)(result.charAt(i) - '0' + '\u0660'));
		return result.toString();
	}
}
