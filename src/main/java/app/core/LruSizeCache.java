package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * The strong part of an image memory cache: up to maxSize bytes of images, least recently used
 * first out; an evicted image moves to the weak cache.
 */
public final class LruSizeCache extends LruCache<Object, Object> {
    public final EntryCache weakCache;

    public LruSizeCache(long maxSize, EntryCache weakCache) {
        super((int) Math.min(Integer.MAX_VALUE, Math.max(1L, maxSize)));
        this.weakCache = weakCache;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        Bitmap bitmap = value instanceof Bitmap ? (Bitmap) value
                : value instanceof BitmapDrawable ? ((BitmapDrawable) value).getBitmap() : null;
        return bitmap != null ? bitmap.getAllocationByteCount() : 1;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        if (evicted) {
            weakCache.put(key, oldValue);
        }
    }
}
