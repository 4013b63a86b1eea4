package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The owner of an activity-start trace: its configuration (whose extras may hold a
 * {@link ConfigKeys#scale} value) and the {@link Tracker} that times the start.
 */
public class ActivityOwner {
    public final Config config;
    private final Tracker tracker;

    public ActivityOwner(Config config, Tracker tracker) {
        this.config = config;
        this.tracker = tracker;
    }

    /** The tracker timing this owner's start, or null when there is none. */
    public Tracker getTracker() {
        return tracker;
    }

    /** The owner's configuration: its colour settings and their extras. */
    public static final class Config {
        public final Colors colors = new Colors();
    }

    /** The colour settings of a configuration, with free-form extras. */
    public static final class Colors {
        public final Extras extras = new Extras();
    }

    /** Extra values keyed by name (e.g. {@link ConfigKeys#scale}). */
    public static final class Extras {
        public final Map<String, Object> values = new HashMap<>();
    }
}
