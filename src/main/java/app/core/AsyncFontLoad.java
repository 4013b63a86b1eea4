package app.core;

import android.graphics.Typeface;

import java.util.List;

/**
 * The loading of the fonts of a request that were not loaded yet ({@link #pending}, in the order
 * they are preferred): the first that loads replaces the typeface drawn until then
 * ({@link #initial}), is cached, and is handed to {@link #callback} as an {@link ImmutableResult}.
 * Fonts that fail are remembered in the cache as not loadable.
 */
public final class AsyncFontLoad {
    public final List pending;
    public final Object initial;
    public final TypefaceRequest request;
    public final TypefaceCache cache;
    public final Action callback;
    public final PlatformFontLoader loader;
    /** The typeface to draw with now. */
    public volatile Object current;

    public AsyncFontLoad(List pending, Object initial, TypefaceRequest request, TypefaceCache cache, Action callback,
            PlatformFontLoader loader) {
        this.pending = pending;
        this.initial = initial;
        this.request = request;
        this.cache = cache;
        this.callback = callback;
        this.loader = loader;
        this.current = initial;
    }

    /** Loads the pending fonts until one loads; returns the typeface drawn with afterwards. */
    public Object load() {
        for (Object item : pending) {
            FontEntry entry = (FontEntry) item;
            Typeface typeface;
            try {
                typeface = FontVariations.apply(FontResources.load(loader.context, entry.resId), entry.settings, loader.context);
            } catch (Exception e) {
                typeface = null;
            }
            FontCacheKey key = new FontCacheKey(entry);
            synchronized ((SyncLock) cache.lock) {
                if (typeface == null) {
                    ((SimpleStore) cache.permanentCache).put(key, new CachedResult(null));
                } else {
                    ((LruStore) cache.resultCache).put(key, new CachedResult(typeface));
                }
            }
            if (typeface != null) {
                Object synthesized = SynthesisHelper.synthesize(request.synthesis, typeface, entry, request.weight, request.style);
                current = synthesized;
                callback.invoke(new ImmutableResult(synthesized, true));
                break;
            }
        }
        return current;
    }
}
