package app.core;

import java.lang.ref.WeakReference;

/**
 * Watches network type changes for a bandwidth estimate ({@link CellState}) it holds weakly;
 * BackgroundTask 13 applies a change.
 */
public final class LocaleWatcher {
    public final WeakReference<StateOwner> ref;
    public final NetworkTypeSource source;

    public LocaleWatcher(StateOwner owner, NetworkTypeSource source) {
        this.ref = new WeakReference<>(owner);
        this.source = source;
    }
}
