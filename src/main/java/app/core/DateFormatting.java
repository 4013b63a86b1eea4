package app.core;

import java.util.TimeZone;

/** What HTTP dates are written in. */
public final class DateFormatting {
    /** GMT, the time zone of HTTP dates (OkHttp's own constant). */
    public static final TimeZone TIME_ZONE = okhttp3.internal.Util.UTC;

    private DateFormatting() {
    }
}
