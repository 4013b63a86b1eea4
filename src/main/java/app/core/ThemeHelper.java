package app.core;

/**
 * The wellbeing features the settings screens show (see {@link UsageHost}).
 */
public abstract class ThemeHelper {
}
