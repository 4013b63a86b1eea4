package app.core;

/**
 * The launcher's widget host, which the settings screens add and move home-screen widgets through.
 */
public class WidgetHost {
    /** The player of the widget stack's explainer video in the stack sheet (it starts by itself). */
    public Object autoplay;
    /** The preview image of a widget stack (a Drawable, or a loader of one). */
    public Object preview;
}
