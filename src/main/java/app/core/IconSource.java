package app.core;

/**
 * Where an icon comes from (an app, a shortcut, a widget, a custom image, a loader); the provider
 * loads and shapes it.
 */
public abstract class IconSource {
    /** The {@link DefaultIconProvider} that loads this source's icon. */
    public Object iconProvider;
}
