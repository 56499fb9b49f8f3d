/*
 * Holds one popup entry's id, text, font and text size in final, package-private fields that are
 * set once in the constructor.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * An item of an ActionPopup: its id, text, font and text size.
 */
public final class PopupMenuItem
{
	final int id;
	final String title;
	final Typeface typeface;
	final int size;

	public PopupMenuItem(int id, String title, Typeface typeface, int size)
	{
		this.id = id;
		this.title = title;
		this.typeface = typeface;
		this.size = size;
	}
}
