package app.core;

import coil3.Extras;

/** The largest bitmap a decode makes, unless the request sets another. */
public final class ImageDefaults {
    public static final OptionKey size = new OptionKey(new Extras.Key<>(new ImageSize(4096, 4096)));

    private ImageDefaults() {
    }
}
