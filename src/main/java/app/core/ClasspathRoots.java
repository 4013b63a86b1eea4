package app.core;

/**
 * Where a class loader finds resources, as file systems (TaskDispatcher 12 lists them: its
 * directories on {@link #fileSystem}, then its jar archives opened as zip file systems).
 */
public final class ClasspathRoots {
    /** The root path of an archive. */
    public static final okio.Path ROOT = okio.Path.get("/");

    public final ClassLoader classLoader;
    public final okio.FileSystem fileSystem;

    public ClasspathRoots(ClassLoader classLoader, okio.FileSystem fileSystem) {
        this.classLoader = classLoader;
        this.fileSystem = fileSystem;
    }
}
