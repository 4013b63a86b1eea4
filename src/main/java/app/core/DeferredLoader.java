package app.core;

import javax.inject.Provider;

/** Loads a value when asked, from its source. */
public final class DeferredLoader {
    public final Provider<Object> source;

    public DeferredLoader(Provider<Object> source) {
        this.source = source;
    }
}
