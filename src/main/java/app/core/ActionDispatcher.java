package app.core;

import java.util.Set;

/**
 * Applies package changes to the launcher's App table, one package at a time, through the package
 * updater ({@link ActivityAliasCache#updatePackage}: activity aliases resolved, rows upserted or
 * deleted). Updates run one after another.
 */
public final class ActionDispatcher {
    private final ActivityAliasCache updater;

    public ActionDispatcher(ActivityAliasCache updater) {
        this.updater = updater;
    }

    public synchronized void updatePackages(Set<PackageKey> keys) {
        for (PackageKey key : keys) {
            updater.updatePackage(key);
        }
    }
}
