package app.core;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Lines kept in order and saved to the preferences as one string under {@link #key}, each line
 * followed by {@link #separator} (BackgroundTask 25 writes them). Code that adds or reads lines
 * holds the deque's monitor.
 */
public final class RequestHolder2 {
    public final ArrayDeque<String> lines = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public RequestHolder2(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
