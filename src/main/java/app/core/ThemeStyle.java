package app.core;

/** A style the themes screen shows themes of: themes whose text colour strategy (a ThemeMode ordinal) is this one. */
public final class ThemeStyle {
    public final int textColorStrategy;

    public ThemeStyle(int textColorStrategy) {
        this.textColorStrategy = textColorStrategy;
    }
}
