package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the slideshow of a grid item runs on: the items with their dependency, the scope handle,
 * the dispatcher and the coroutine scope of the graph (none of them for a sheet's preview,
 * {@link HolderValueReader}).
 */
public class SlideshowState {
    public final Combined combined;
    public final Handle handle;
    public final Dispatcher dispatcher;
    public final CoroutineScope scope;

    public SlideshowState(Combined combined, Handle handle, Dispatcher dispatcher, CoroutineScope scope) {
        this.combined = combined;
        this.handle = handle;
        this.dispatcher = dispatcher;
        this.scope = scope;
    }

    /** The state of a slideshow that runs outside the graph (a sheet's preview): none of its parts. */
    protected SlideshowState() {
        this(null, null, null, null);
    }
}
