package app.core;

/**
 * The font provider helper of the emoji font loader ({@link LoaderTask}); the loader only needs
 * it to be there.
 */
public final class SettingsKind {
}
