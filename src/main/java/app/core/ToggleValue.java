package app.core;

/**
 * How text moves when animated: linearity and subpixel positioning (ShortcutQueryFunction case 6).
 */
public final class ToggleValue {
    public final int idFlag;
    public final boolean enabled;

    public ToggleValue(int idFlag, boolean enabled) {
        this.idFlag = idFlag;
        this.enabled = enabled;
    }
}
