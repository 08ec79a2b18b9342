/*
 * A stateless singleton over MyApp's SharedPreferences. Writes use apply, so reads in the same
 * process see them at once.
 */
package storage;

import com.dalvivik.chat.ui.MyApp;

/**
 * The app's key-value store (the install referrer, CALL_DATA, MATCH_DATA, RECORD_OFFLINE ...), kept
 * in MyApp's preferences. A key never written reads as "".
 */
public class Prefs {
    private static final Prefs instance = new Prefs();

    public static Prefs getInstance() {
        return instance;
    }

    public String getString(String key) {
        return MyApp.getInstance().prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        MyApp.getInstance().prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        // The same as putString under a shorter name.
        putString(key, value);
    }
}
