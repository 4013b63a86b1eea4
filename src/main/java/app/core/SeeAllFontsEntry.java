package app.core;

/** The font chooser's row that lists every bundled and downloadable font. */
public final class SeeAllFontsEntry {
    public static final SeeAllFontsEntry INSTANCE = new SeeAllFontsEntry();

    private SeeAllFontsEntry() {
    }
}
