package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The days the app was used, by user agent, kept in the shared preferences "FirebaseHeartBeat" +
 * name (Firebase's HeartBeatInfoStorage): at most one heart beat a day is stored.
 */
public final class HeartBeatStore {
    private final SharedPreferences preferences;

    public HeartBeatStore(Context context, String name) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + name, Context.MODE_PRIVATE);
    }

    /** Records that the app was used at millis (UTC day) under userAgent; a day already stored is kept once. */
    public synchronized void storeHeartBeat(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String day = format.format(new Date(millis));
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(day)) {
                return;
            }
        }
        Set<String> days = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        days.add(day);
        preferences.edit().putStringSet(userAgent, days).apply();
    }

    /** Every stored heart beat: a user agent with the days it was used. */
    public synchronized List<HeartBeatResult> getAllHeartBeats() {
        List<HeartBeatResult> results = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                List<String> days = new ArrayList<>();
                for (Object day : (Set<?>) entry.getValue()) {
                    days.add((String) day);
                }
                results.add(new HeartBeatResult(entry.getKey(), days));
            }
        }
        return results;
    }

    /** Forgets every stored heart beat. */
    public synchronized void deleteAllHeartBeats() {
        preferences.edit().clear().apply();
    }

    /** The days one user agent was used. */
    public static final class HeartBeatResult {
        public final String userAgent;
        public final List<String> usedDates;

        public HeartBeatResult(String userAgent, List<String> usedDates) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        }
    }
}
