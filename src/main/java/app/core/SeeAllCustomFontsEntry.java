package app.core;

/** The font chooser's row that lists every font file the user added. */
public final class SeeAllCustomFontsEntry {
    public static final SeeAllCustomFontsEntry INSTANCE = new SeeAllCustomFontsEntry();

    private SeeAllCustomFontsEntry() {
    }
}
