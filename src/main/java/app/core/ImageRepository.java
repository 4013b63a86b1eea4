package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Where the launcher's preview and slideshow images are loaded: loads run in {@link #scope}, and
 * {@link #settings} (the user's Pro status, a {@link SettingsSource}) tells whether Pro images
 * may be used.
 */
public final class ImageRepository {
    public final Context context;
    public final CoroutineScope scope;
    public final Object settings;

    public ImageRepository(Context context, CoroutineScope scope, SettingsSource settings) {
        this.context = context;
        this.scope = scope;
        this.settings = settings;
    }
}
