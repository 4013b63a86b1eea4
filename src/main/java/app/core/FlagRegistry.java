package app.core;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.util.Util;

/**
 * Shared values and conversions.
 */
public abstract class FlagRegistry {
    /** The media library's name and version, as it labels itself. */
    /** The country assumed when neither the network nor the locale names one. */
    public static final String fallbackCountry = "US";
    public static final String LABEL = MediaLibraryInfo.VERSION_SLASHY;

    /** A handler on the current thread's looper (or the main looper), with an optional callback. */
    public static android.os.Handler create(android.os.Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /** Microseconds to milliseconds, keeping Media3's unset and end-of-source markers. */
    public static long toMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
