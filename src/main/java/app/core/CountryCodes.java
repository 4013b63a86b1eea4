package app.core;

import java.util.Locale;

/**
 * Country codes as the launcher compares them.
 */
public final class CountryCodes {
    private CountryCodes() {
    }

    /** The ISO country code in upper case (the locale-independent form). */
    public static String normalize(String code) {
        return code.toUpperCase(Locale.ROOT);
    }
}
