package app.core;

/** What hosts a screen: holds the screen's controller. */
public class ScreenHost {
    public final Object controller;

    public ScreenHost(Object controller) {
        this.controller = controller;
    }
}
