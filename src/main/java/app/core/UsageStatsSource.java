package app.core;

/**
 * The source of the phone's app use the settings screens' usage features read.
 */
public class UsageStatsSource {
}
