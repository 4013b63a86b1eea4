package app.core;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names days for the per-day sets kept in the preferences data store: a day is stored as its
 * date string, and {@link #COUNT_KEY} holds how many sets contain today (DispatchLambda 3).
 */
public final class WeekFormatter {
    /** The number of sets that hold today's entry. */
    public static final Preferences.Key<Long> COUNT_KEY = PreferencesKeys.longKey("count");

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** The local date of the time, e.g. "2024-03-01". */
    public synchronized String format(long timeMillis) {
        return format.format(new Date(timeMillis));
    }
}
