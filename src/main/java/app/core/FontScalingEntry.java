package app.core;

/** The font chooser's row that sets how large text is drawn. */
public final class FontScalingEntry {
    public static final FontScalingEntry INSTANCE = new FontScalingEntry();

    private FontScalingEntry() {
    }
}
