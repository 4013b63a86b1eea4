package app.core;

/**
 * One of the fonts that need no file, by font type (as FontSettings stores it): 0 the system's
 * default, 2 the launcher's default (Nunito Sans), 3 Josefin Sans.
 */
public final class FontSelection implements FontOption {
    public final int fontType;

    public FontSelection(int fontType) {
        this.fontType = fontType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontSelection && ((FontSelection) other).fontType == fontType;
    }

    @Override
    public int hashCode() {
        return fontType;
    }
}
