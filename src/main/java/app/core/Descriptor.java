package app.core;

/** How text is drawn (a text style): its size in sp and whether it is bold. */
public final class Descriptor {
    public final float fontSizeSp;
    public final boolean bold;

    public Descriptor(float fontSizeSp, boolean bold) {
        this.fontSizeSp = fontSizeSp;
        this.bold = bold;
    }
}
