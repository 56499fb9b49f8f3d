/*
 * Caches one Typeface in a static field. It is created on the first call from the assets under
 * fonts/ named by AppUtils.fontName and returned on later calls.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The app font, made once.
 */
public final class MenuFonts
{
	private static Typeface font;

	public static Typeface load(AssetManager assets)
	{
		if (font == null)
			font = Typeface.createFromAsset(assets, "fonts/" + AppUtils.fontName);
		return font;
	}
}
