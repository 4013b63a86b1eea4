package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Finds the device's window extensions through the class loader: their layout component, when
 * the device has one.
 */
public final class WindowExtensionsProvider {
    public final ClassLoader classLoader;
    public final TaggedDelegate consumerAdapter;

    public WindowExtensionsProvider(ClassLoader classLoader, TaggedDelegate consumerAdapter) {
        this.classLoader = classLoader;
        this.consumerAdapter = consumerAdapter;
    }

    /** The layout component, or null when the device has no window extensions. */
    public WindowLayoutComponent getWindowLayoutComponent() {
        try {
            Object extensions = ExtensionsVersion.windowExtensions(classLoader);
            Object component = extensions.getClass().getMethod("getWindowLayoutComponent").invoke(extensions);
            return component instanceof WindowLayoutComponent ? (WindowLayoutComponent) component : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
