package app.core;

import android.content.Context;

/** Two texts joined by a two-argument string resource (e.g. "%1$s · %2$s"). */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** The two texts in {@code formatRes}; the two ints and {@code defaults} are the callers' unused options. */
    public static String join(Context context, int formatRes, int first, int second, CharSequence start, CharSequence end, int defaults) {
        return context.getString(formatRes, start, end);
    }
}
