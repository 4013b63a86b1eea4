package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Writes a duration for people: "2 h 5 min", "45 min", or "less than a minute".
 */
public final class DurationFormatter {
    public final Context context;

    public DurationFormatter(Context context) {
        this.context = context;
    }

    /** A formatted duration. */
    public static final class Formatted {
        public final CharSequence text;

        Formatted(CharSequence text) {
            this.text = text;
        }
    }

    /**
     * Formats {@code durationMillis} in hours and minutes, leaving out hours under one hour. The
     * style and flags are the callers' defaults mask; no other style is used.
     */
    public static Formatted format(DurationFormatter formatter, long durationMillis, int style, int flags) {
        Context context = formatter.context;
        long minutes = durationMillis / 60000L;
        long hours = minutes / 60L;
        if (minutes < 1) {
            return new Formatted(context.getString(R.string.duration_less_than_minute));
        }
        if (hours < 1) {
            return new Formatted(context.getString(R.string.duration_minutes, minutes));
        }
        return new Formatted(context.getString(R.string.duration_hours_minutes, hours, minutes % 60L));
    }
}
