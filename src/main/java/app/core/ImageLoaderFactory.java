package app.core;

import android.content.Context;

import coil3.ImageLoader;

/** Makes the coil image loader avatar icons are drawn with (kind 1: the app-wide one). */
public final class ImageLoaderFactory {
    private static ImageLoader shared;
    public final int kind;

    public ImageLoaderFactory(int kind) {
        this.kind = kind;
    }

    /** The image loader for context; kind 1 shares one loader per process. flags are unused. */
    public ImageLoader create(Context context, int flags) {
        if (kind != 1) {
            return new ImageLoader.Builder(context.getApplicationContext()).build();
        }
        synchronized (ImageLoaderFactory.class) {
            if (shared == null) {
                shared = new ImageLoader.Builder(context.getApplicationContext()).build();
            }
            return shared;
        }
    }
}
