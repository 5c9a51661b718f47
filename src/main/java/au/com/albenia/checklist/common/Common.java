/*
 * Wraps one private SharedPreferences file and one shared editor so that callers can read, save
 * and remove keys. It also reports whether the screen counts as a tablet.
 */
package au.com.albenia.checklist.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

public class Common {

    private final String TAG = this.getClass().getSimpleName();
    private Context c;
    // SP
    private SharedPreferences sp;
    // SP Editor
    private SharedPreferences.Editor spEditor;

    public Common(Context context) {
        c = context;
        // Initialize SP file
        sp = c.getSharedPreferences(Constants.SP_FILE, Context.MODE_PRIVATE);
        // All save and remove methods reuse this one editor, and each of them commits at once, so
        // the change is written before the call returns.
        spEditor = sp.edit();
    }

    /**
     * 
     * @return true in case it detects that you are in a tablet device
     */
    public Boolean isTablet() {
        // Masks out the size bits of screenLayout, so large and xlarge screens pass while normal
        // and small screens fail.
        return (c.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    public boolean containsSharedPreference(String key) {
        return sp.contains(key);
    }

    public void saveSharedPreferenceString(String key, String val) {
        spEditor.putString(key, val);
        spEditor.commit();
    }

    public void saveSharedPreferenceBoolean(String key, boolean val) {
        spEditor.putBoolean(key, val);
        spEditor.commit();
    }

    public void removeSharedPreferences(String key) {
        spEditor.remove(key);
        spEditor.commit();
    }
}
