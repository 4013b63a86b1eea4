package app.core;

/**
 * What icons are cut with, as the dependency graph hands it out: the icon shape setting
 * ({@link IconShapeRepository}).
 */
public abstract class IconLoader {
    /** The theme's icon source ({@link IconSourceImpl}), the context icons are drawn in and the icon layout. */
    public Object iconSource;
    public android.view.ContextThemeWrapper themedContext;
    public IconLayout layout;
}
