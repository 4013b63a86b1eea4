package app.core;

/** The font file the user added and has in use (font type 1). */
public final class CustomFontOption implements FontOption {
    public static final CustomFontOption INSTANCE = new CustomFontOption();

    private CustomFontOption() {
    }
}
