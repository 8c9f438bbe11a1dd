package prefs;

import android.content.Context;

/**
 * Name of the default preferences file, the same file PreferenceManager.getDefaultSharedPreferences opens.
 */
public final class PrefsNames {
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
