package app.core;

/**
 * The font provider helper of the emoji font loader ({@link LoaderTask}); the loader only needs
 * it to be there. A kind tells apart the shared instances made with one (such as
 * {@link SharedInstanceHolder#EMPTY_INSTANCE}).
 */
public final class SettingsKind {
    public final int kind;

    public SettingsKind() {
        this(0);
    }

    public SettingsKind(int kind) {
        this.kind = kind;
    }
}
