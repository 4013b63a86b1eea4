package app.core;

/**
 * One optional feature: its key (reported in the enabled-features user property) and whether it
 * is on.
 */
public final class FeatureEntry extends StepHolder {
    public final boolean enabled;

    public FeatureEntry(String key, boolean enabled) {
        super(key);
        this.enabled = enabled;
    }
}
