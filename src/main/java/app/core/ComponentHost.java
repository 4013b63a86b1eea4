package app.core;

/**
 * The measurement service object that owns components such as {@link LocaleTimeZoneInfo}
 * (Play services measurement's component host).
 */
public class ComponentHost {
}
