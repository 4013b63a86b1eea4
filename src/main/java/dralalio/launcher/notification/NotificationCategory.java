package dralalio.launcher.notification;

import java.util.Arrays;
import java.util.List;

/**
 * A notification's category: the string Android puts in Notification.category, and the number
 * the Notification table stores in its category column. NONE stands for no or an unknown
 * category.
 */
public enum NotificationCategory {
    NONE(null, 0),
    CALL("call", 1),
    NAVIGATION("navigation", 2),
    MESSAGE("msg", 3),
    EMAIL("email", 4),
    EVENT("event", 5),
    PROMO("promo", 6),
    ALARM("alarm", 7),
    PROGRESS("progress", 8),
    SOCIAL("social", 9),
    ERROR("err", 10),
    TRANSPORT("transport", 11),
    SYSTEM("sys", 12),
    SERVICE("service", 13),
    REMINDER("reminder", 14),
    RECOMMENDATION("recommendation", 15),
    STATUS("status", 16),
    WORKOUT("workout", 17),
    LOCATION_SHARING("location_sharing", 18),
    STOPWATCH("stopwatch", 19),
    MISSED_CALL("missed_call", 20);

    private final String asString;
    private final int asInt;

    NotificationCategory(String asString, int asInt) {
        this.asString = asString;
        this.asInt = asInt;
    }

    /** The Notification.category string (android.app.Notification.CATEGORY_*), null for NONE. */
    public String getAsString() {
        return asString;
    }

    /** The value stored in the Notification table's category column. */
    public int getAsInt() {
        return asInt;
    }

    /** All categories in declaration order (Kotlin's entries). */
    public static List<NotificationCategory> getEntries() {
        return Arrays.asList(values());
    }
}
