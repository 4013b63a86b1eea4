/*
 * Copies the entries of an Android LocaleList into a Java list, keeping their order.
 */
package app.core;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Locale helpers. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The locales of list, in order. */
    public static List<Locale> toList(LocaleList list) {
        int size = list.size();
        // The list is sized to the count up front; an empty LocaleList gives an empty list.
        ArrayList<Locale> locales = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            locales.add(list.get(i));
        }
        return locales;
    }
}
