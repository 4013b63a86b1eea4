package app.core;

/**
 * Writes colours as the hex codes users type, e.g. "#03004C".
 */
public final class ColorFormat {
    private ColorFormat() {
    }

    /** "#RRGGBB", or "#AARRGGBB" with the alpha. */
    public static String toHex(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }

    /** The colour of "#RRGGBB" or "#AARRGGBB" (the "#" may be left out), or null. */
    public static Integer parse(String text) {
        String hex = text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() != 6 && hex.length() != 8) {
            return null;
        }
        try {
            long value = Long.parseLong(hex, 16);
            return hex.length() == 6 ? (int) (0xFF000000L | value) : (int) value;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
