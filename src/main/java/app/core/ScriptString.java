/*
 * Wraps a Java string as a script value. Truthiness comes from emptiness, numbers come from
 * trimming and parsing the text, iteration yields one-character strings, and toString is the only
 * method call it supports. Instances never change, so copy returns the same object, and equality
 * and hashing follow the wrapped text.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A string of the measurement service's script language (see {@link ScriptValue}). */
public final class ScriptString implements ScriptValue {
    public final String value;

    public ScriptString(String value) {
        // A null argument becomes the text "undefined", so value is never null and no later method
        // checks for it.
        this.value = value == null ? "undefined" : value;
    }

    @Override
    public Boolean toBoolean() {
        // Only the empty string is false.
        return !value.isEmpty();
    }

    @Override
    public Double getValue() {
        // JavaScript Number(string): blank is 0, anything unparsable is NaN.
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return 0.0d;
        }
        try {
            // For example, " 42 " trims to "42" and gives 42.0, while "abc" throws and falls
            // through to NaN.
            return Double.valueOf(trimmed);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Iterator iterator() {
        // A for-of loop visits the characters.
        List<ScriptValue> characters = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            // charAt reads UTF-16 units, so a character outside the Basic Multilingual Plane
            // yields two entries.
            characters.add(new ScriptString(String.valueOf(value.charAt(i))));
        }
        return characters.iterator();
    }

    @Override
    public String formatNumber() {
        return value;
    }

    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public ScriptValue callMethod(String name, ScriptScope scope, ArrayList arguments) {
        if ("toString".equals(name)) {
            return this;
        }
        // For example, calling length on "x" fails with the message "x.length is not a function."
        throw new IllegalArgumentException(value + "." + name + " is not a function.");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScriptString && value.equals(((ScriptString) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
