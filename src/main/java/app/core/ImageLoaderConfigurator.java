package app.core;

import coil3.decode.BitmapFactoryDecoder;

/** Adds the usual components to an image loader's registry. */
public final class ImageLoaderConfigurator {
    private ImageLoaderConfigurator() {
    }

    /** The platform's bitmap decoder, four decodes at a time, reading EXIF orientation where it is cheap. */
    public static void addDefaults(ImageLoaderBuilder builder) {
        builder.registry.add(new BitmapFactoryDecoder.Factory(kotlinx.coroutines.sync.SemaphoreKt.Semaphore(4, 0),
            coil3.decode.ExifOrientationStrategy.RESPECT_PERFORMANCE));
    }

    /** What the launcher adds beyond the defaults: the actions registered for every loader. */
    public static void addExtras(ImageLoaderBuilder builder) {
        builder.actions.addAll(InterceptorRegistry.sharedActions);
    }
}
