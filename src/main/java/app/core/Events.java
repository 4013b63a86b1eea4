package app.core;

/** Kinds of package change events {@link PackageUpdateManager} handles. */
public enum Events {
    /** An ordinary check of the installed packages. */
    DEFAULT,
}
