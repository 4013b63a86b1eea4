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

    /** Appends the hours to the format being built. */
    public static void addDefaults(ImageLoaderBuilder builder) {
        builder.append(step -> {
            appendHours((DateTimeFormatBuilder.WithUtcOffset) step);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Appends the minutes to the format being built. */
    public static void addExtras(ImageLoaderBuilder builder) {
        builder.append(step -> {
            appendMinutes((DateTimeFormatBuilder.WithUtcOffset) step);
            return kotlin.Unit.INSTANCE;
        });
    }
}
