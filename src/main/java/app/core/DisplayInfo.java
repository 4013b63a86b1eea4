package app.core;

/**
 * What is known about the display a screen is shown on: whether its wallpaper is the one of the
 * home screen, of the lock screen, or of both (the default).
 */
public class DisplayInfo {
    public final boolean home;
    public final boolean lock;

    public DisplayInfo() {
        this(true, true);
    }

    public DisplayInfo(boolean home, boolean lock) {
        this.home = home;
        this.lock = lock;
    }
}
