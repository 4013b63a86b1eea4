package app.core;

/** The icons the theme uses now. */
public final class IconSourceImpl {
    private volatile LauncherIcon icon;

    public IconSourceImpl(LauncherIcon icon) {
        this.icon = icon;
    }

    public LauncherIcon getIcon() {
        return icon;
    }
}
