package app.core;

import java.util.Map;

/**
 * A scope holding the values provided to it, by key.
 */
public interface ValueScope {
    Map<ValueKey, Object> providedValues();
}
