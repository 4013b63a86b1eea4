/*
 * Holds one insertion-ordered map in a public final field.
 */
package app.core;

import java.util.LinkedHashMap;

public final class LinkedHashMapHolder {
    public final LinkedHashMap map = new LinkedHashMap();

}
