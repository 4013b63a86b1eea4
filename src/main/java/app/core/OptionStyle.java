package app.core;

/** How a dialog option's icon is shown: its size in dp and whether it is cut to a circle. */
public final class OptionStyle {
    public final int iconSizeDp;
    public final boolean circular;

    public OptionStyle(int iconSizeDp, boolean circular) {
        this.iconSizeDp = iconSizeDp;
        this.circular = circular;
    }
}
