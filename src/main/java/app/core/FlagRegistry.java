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

    /** Microseconds to milliseconds, keeping Media3's unset and end-of-source markers. */
    public static long toMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
