package app.core;

/**
 * Shows and hides system bars and the soft keyboard for one window. Types are
 * WindowInsetsCompat.Type bits: 1 status bars, 2 navigation bars, 8 the keyboard.
 * MultiTypeDispatcher picks the subclass for the running API level.
 */
public abstract class SystemBarsDelegate {
    /** Status bars, as WindowInsetsCompat.Type.statusBars(). */
    public static final int STATUS_BARS = 1;
    /** Navigation bars, as WindowInsetsCompat.Type.navigationBars(). */
    public static final int NAVIGATION_BARS = 2;
    /** The soft keyboard, as WindowInsetsCompat.Type.ime(). */
    public static final int IME = 8;

    public abstract void show(int types);

    public abstract void hide(int types);
}
