package dralalio.launcher.analytics;

import app.core.JsonStore;

/** Keeps the revenue of the key analytics events, stored as JSON in its store. */
public final class KeyEventRevenueTracker {
    public final JsonStore storage;

    public KeyEventRevenueTracker(JsonStore storage) {
        this.storage = storage;
    }
}
