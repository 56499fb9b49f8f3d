/*
 * Names of the SharedPreferences keys that hold the app version and the data version.
 */
package unnamed;

public final class PreferenceKeys
{
	public static String appVersionKey = "app_version";
	public static String dataVersionKey = "LocalVer";
}
