package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's optional features with whether each is on, as the enabled-features user property
 * ({@link FeatureUserPropertySync}) reports them.
 */
public final class FeatureSet {
    /** The feature switches the productivity settings keep ({@link FeaturesScreen}), by their keys. */
    public static final String[] SWITCHES = {"WEATHER_ENABLED", "ENABLE_USAGE_BREAKER", "SHOW_BATTERY",
            "LOCK_SCREEN_ACTION_ENABLED", "SHOW_MEDIA_PLAYER", "NOTIFICATION_BATCHING_ENABLED",
            "CALENDAR_EVENTS_ENABLED", "NOTIFICATION_DOTS"};

    public final List<FeatureEntry> items;

    public FeatureSet(List<FeatureEntry> items) {
        this.items = items;
    }

    /** The switches as stored now, each under its key without the key prefix. */
    public static FeatureSet of(SharedPreferences preferences) {
        List<FeatureEntry> items = new ArrayList<>();
        for (String key : SWITCHES) {
            items.add(new FeatureEntry(key, preferences.getBoolean("dralalio.launcher.key." + key, false)));
        }
        return new FeatureSet(items);
    }
}
