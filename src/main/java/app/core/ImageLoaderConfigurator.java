package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/**
 * The fields of a UTC offset format (kotlinx-datetime's offset builder), each written with two
 * digits.
 */
public final class ImageLoaderConfigurator {
    private ImageLoaderConfigurator() {
    }

    public static void appendHours(DateTimeFormatBuilder.WithUtcOffset builder) {
        builder.offsetHours(Padding.ZERO);
    }

    public static void appendMinutes(DateTimeFormatBuilder.WithUtcOffset builder) {
        builder.offsetMinutesOfHour(Padding.ZERO);
    }

    public static void appendSeconds(DateTimeFormatBuilder.WithUtcOffset builder) {
        builder.offsetSecondsOfMinute(Padding.ZERO);
    }
}
