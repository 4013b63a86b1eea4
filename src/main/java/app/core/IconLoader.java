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


    /**
     * A span drawing the drawable res in place of the text it covers, sized to the text (the
     * launcher's name line in the about texts).
     */
    public static IconSpan loadIcon(android.content.Context context, int res) {
        return new IconSpan(context.getDrawable(res), 1.0f, false);
    }
}
