package app.core;

/**
 * Shows the screens of the onboarding navigation: {@link #execute} makes a screen's content the
 * one shown, with its arguments, for whoever draws the navigation ({@link #content}).
 */
public class ScreenController {
    /** The content shown now, and the screen and arguments it is shown for. */
    public Object content;
    public ScreenFrame host;
    public Object args;

    public Object execute(ScreenFrame host, Object content, Object args) {
        this.host = host;
        this.content = content;
        this.args = args;
        return UnitValue.INSTANCE;
    }
}
