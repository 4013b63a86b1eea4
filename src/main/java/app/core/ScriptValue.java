package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A value of the measurement service's small JavaScript-like expression language (numbers,
 * strings): JavaScript truthiness, number conversion, text form and method calls.
 */
public interface ScriptValue {
    /** JavaScript truthiness of the value. */
    Boolean toBoolean();

    /** The value as a JavaScript number (NaN when it has none). */
    Double getValue();

    /** The items a for-of loop visits, or null when the value is not iterable. */
    Iterator iterator();

    /** The value's JavaScript string form. */
    String formatNumber();

    ScriptValue copy();

    /** Calls the named method with the evaluated arguments; unknown names throw. */
    ScriptValue callMethod(String name, ScriptScope scope, ArrayList arguments);
}
