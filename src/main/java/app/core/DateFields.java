package app.core;

/**
 * The fields of a date that formats read and write.
 */
public final class DateFields {
    private DateFields() {
    }

    /** The ISO day of the week (1..7) of a {@link DayOfWeekHolder}. */
    public static final DayOfWeekProperty DAY_OF_WEEK = DayOfWeekProperty.DAY_OF_WEEK;
}
