package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Kotlin's empty list (the standard library's EmptyList, internal to it), read under the names its
 * callers use as their starting value.
 */
public final class ShortcutDefaults {
    private ShortcutDefaults() {
    }

    public static final List context = Collections.emptyList();
}
