package app.core;

/** The API level of the device's window extensions. */
public final class ExtensionsVersion {
    private ExtensionsVersion() {
    }

    /** The device's window extensions object. */
    static Object windowExtensions(ClassLoader classLoader) throws ReflectiveOperationException {
        Class<?> provider = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
        return provider.getMethod("getWindowExtensions").invoke(null);
    }

    /** The extensions' vendor API level; 0 when the device has none. */
    public static int getVersion() {
        try {
            Object extensions = windowExtensions(WindowLayoutBridge.class.getClassLoader());
            return (Integer) extensions.getClass().getMethod("getVendorApiLevel").invoke(extensions);
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            return 0;
        }
    }
}
