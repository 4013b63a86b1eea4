package app.core;

/**
 * The date and time fields a {@link PatternBuilder} can hold (in {@link FieldAction}'s index
 * order), with the digits each is written with (0 for a name or a literal).
 */
public enum DateField {
    /** The year with two digits. */
    YEAR_TWO_DIGITS(2),
    /** The year with four digits. */
    YEAR(4),
    /** The abbreviated English day of the week, "Mon". */
    DAY_OF_WEEK(0),
    /** The abbreviated English month name, "Jan". */
    MONTH_NAME(0),
    /** The UTC offset as hours and minutes, "+0100". */
    OFFSET(4),
    /** Nothing: a part that may be left out. */
    NONE(0),
    /** The seconds of the minute. */
    SECOND(2),
    /** "UT" for universal time. */
    UNIVERSAL(0),
    /** "Z" for universal time. */
    ZULU(0),
    /** "GMT" followed by the UTC offset. */
    GMT_OFFSET(4),
    /** The day of the week followed by ", ". */
    DAY_OF_WEEK_COMMA(0),
    /** The month as a number. */
    MONTH_NUMBER(2),
    /** The month name between spaces. */
    MONTH_NAME_SPACED(0),
    /** The time zone's id, "Europe/Berlin". */
    ZONE_ID(0),
    /** The hour of the day. */
    HOUR(2),
    /** The minute of the hour. */
    MINUTE(2);

    public final int digits;

    DateField(int digits) {
        this.digits = digits;
    }
}
