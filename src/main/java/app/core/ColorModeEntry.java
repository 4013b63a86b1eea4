package app.core;

/** The font chooser's row that sets the colour text is drawn in on the wallpaper. */
public final class ColorModeEntry {
    public static final ColorModeEntry INSTANCE = new ColorModeEntry();

    private ColorModeEntry() {
    }
}
