package app.core;

import android.os.SystemClock;

/** The media card's clock: the system's time since boot. */
public final class MediaLoggerImpl implements MediaLogger {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
