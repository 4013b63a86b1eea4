package app.core;

/**
 * Follows the shortcuts apps publish: the packages whose shortcuts changed wait in {@link #queue}
 * for their update, and {@link #dispatcher} tells the launcher's shortcut lists to load again.
 */
public final class ShortcutListener {
    public final ShortcutQueue queue;
    public final Runnable dispatcher;
    /** Makes the rows of the shortcuts the launcher adds itself. */
    public javax.inject.Provider<ShortcutInfoEntity> factoryProvider;

    public ShortcutListener(ShortcutQueue queue, Runnable dispatcher) {
        this.queue = queue;
        this.dispatcher = dispatcher;
    }

    public ShortcutListener(ShortcutQueue queue, Runnable dispatcher, javax.inject.Provider<ShortcutInfoEntity> factoryProvider) {
        this(queue, dispatcher);
        this.factoryProvider = factoryProvider;
    }

    /** Stored shortcuts changed (e.g. their cached icons were dropped): the lists load again. */
    public void notifyChanged() {
        dispatcher.run();
    }

    /**
     * A launcher shortcut intent was handled and its row written through dao: the shortcut lists
     * load again.
     */
    public static Object onIntent(android.content.Intent intent, ShortcutListener listener, EntityDao dao) {
        listener.notifyChanged();
        return UnitValue.INSTANCE;
    }
}
