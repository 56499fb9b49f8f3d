/*
 * Returns 0 when the context's package name equals the app's own package, otherwise 1.
 */
package unnamed;

import android.content.Context;

/**
 * Tells whether the app runs under its own package.
 */
public final class AppIntegrity
{
	public static int check(Context context)
	{
		return context.getPackageName().equals("org.braneTor.braneTorBooksCollections.alHakeem") ? 0 : 1;
	}
}
