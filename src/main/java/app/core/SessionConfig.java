package app.core;

/**
 * Where a session sends its events: the categories each delivery strategy picks from, and whether
 * the session is on.
 */
public final class SessionConfig {
    public boolean enabled;
    public ForwardingCategory primary;
    public ForwardingCategory secondary;
    public ForwardingCategory tertiary;
    public ForwardingCategory quaternary;
    public ForwardingCategory fallbackCategory;
    public ForwardingCategory repository;
    public ForwardingCategory store;
    public ForwardingCategory fallback;
    public ForwardingCategory defaultCategory;
}
