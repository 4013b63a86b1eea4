package app.core;

/**
 * The launcher's widget host, which the settings screens add and move home-screen widgets through.
 */
public class WidgetHost {
}
