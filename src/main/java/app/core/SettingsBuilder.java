package app.core;

/**
 * Mutable settings, frozen by {@code new SettingsSnapshot(builder)}; starts with the default
 * policy.
 */
public final class SettingsBuilder {
    public int limit;
    public int size;
    public int count;
    public boolean enabled;
    public boolean strict;
    public int timeout;
    public SettingsPolicy policy = SettingsDefaults.defaultPolicy;
    public int maxEntries;
    public int minEntries;
    public boolean verbose;
    public boolean audit;
}
