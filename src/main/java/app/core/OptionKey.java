package app.core;

import coil3.Extras;

/** A key of an image request's extras, with the value used when the request sets none. */
public final class OptionKey {
    public final Extras.Key<?> key;

    public OptionKey(Extras.Key<?> key) {
        this.key = key;
    }
}
