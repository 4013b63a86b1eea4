package app.core;

/** A screen of the onboarding navigation and its arguments, as the screen's content gets them. */
public final class ScreenerHandle {
    public final ScreenFrame host;
    public final Object args;

    public ScreenerHandle(ScreenFrame host, Object args) {
        this.host = host;
        this.args = args;
    }
}
