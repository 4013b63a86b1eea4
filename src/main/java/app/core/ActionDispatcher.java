package app.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

/**
 * Applies package changes to the launcher's App table, one package at a time, through the package
 * updater ({@link ActivityAliasCache#updatePackage}: activity aliases resolved, rows upserted or
 * deleted). Updates run one after another; once an update is written, its followers are told
 * (e.g. the app lists, which load again).
 */
public final class ActionDispatcher {
    private final Provider<ActivityAliasCache> updater;
    private final CopyOnWriteArrayList<Runnable> followers = new CopyOnWriteArrayList<>();

    /** The updater is asked for at the first update (it may be made after this dispatcher). */
    public ActionDispatcher(Provider<ActivityAliasCache> updater) {
        this.updater = updater;
    }

    public synchronized void updatePackages(Set<PackageKey> keys) {
        for (PackageKey key : keys) {
            updater.get().updatePackage(key);
        }
        notifyFollowers();
    }

    public void follow(Runnable follower) {
        followers.add(follower);
    }

    public void unfollow(Runnable follower) {
        followers.remove(follower);
    }

    /** Tells the followers that App or Shortcut rows changed. */
    public void notifyFollowers() {
        for (Runnable follower : followers) {
            follower.run();
        }
    }
}
