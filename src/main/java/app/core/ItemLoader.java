package app.core;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds the load request of an item list (ContinuationTask 7, 9 and the default case): what to
 * load, the dispatcher that delivers it, and the context the load runs in. An instance loads the
 * entries of a store's items (SuspendLambdaImpl).
 */
public final class ItemLoader {
    /** The store whose items the entries are built from. */
    public final ItemSource store;
    /** One entry per item of the store, rebuilt on each load. */
    public java.util.List entries = java.util.Collections.emptyList();
    /** Set once a load finished. */
    public boolean loaded;
    /** Run when a load finished. */
    public Runnable onLoaded;
    /** Loads the entries of given items (FloatingViewAnimator's item load). */
    public ItemProvider provider;

    private ItemLoader() {
        this(null);
    }

    public ItemLoader(ItemSource store) {
        this.store = store;
    }

    /** The entry of an item: its value supplies the item itself. */
    public static ItemEntry toItem(Object item) {
        return new ItemEntry(() -> java.util.Collections.singletonList(item));
    }

    public void notifyLoaded() {
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /** One load: its source, target dispatcher, run context and whether cached data is ignored. */
    public static final class Request {
        public final Object source;
        public final Dispatcher dispatcher;
        public final CoroutineContext context;
        public final boolean force;

        Request(Object source, Dispatcher dispatcher, CoroutineContext context, boolean force) {
            this.source = source;
            this.dispatcher = dispatcher;
            this.context = context;
            this.force = force;
        }
    }

    /**
     * defaults is a Kotlin default-argument mask: bit 4 unset keeps the given context; a null
     * context runs the load on Dispatchers.IO.
     */
    public static Request load(Object source, Dispatcher dispatcher, CoroutineContext context, boolean force,
            int defaults) {
        CoroutineContext runContext = context != null ? context : Dispatchers.getIO();
        return new Request(source, dispatcher, runContext, force);
    }
}
