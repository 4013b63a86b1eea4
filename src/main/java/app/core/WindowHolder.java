package app.core;

/**
 * Records a yes/no state under a flag bit (e.g. 1 << 18 when the theme tip leads to the themes
 * screen, {@link MenuActionHandler} case 13).
 */
public interface WindowHolder {
    void invoke(boolean value, long flag);
}
