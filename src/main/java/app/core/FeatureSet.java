package app.core;

import java.util.List;

/**
 * The launcher's optional features with whether each is on, as the enabled-features user property
 * ({@link FeatureUserPropertySync}) reports them.
 */
public final class FeatureSet {
    public final List<FeatureEntry> items;

    public FeatureSet(List<FeatureEntry> items) {
        this.items = items;
    }
}
