package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Resolves the typefaces of font families given by a list of fonts: its cache, and the scope later loads run on. */
public final class FontListAdapter {
    public final TypefaceCache cache;
    public final CoroutineScope scope;

    public FontListAdapter(TypefaceCache cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}
