package app.core;

import java.util.Collections;
import java.util.List;

/**
 * The empty read-only list (Kotlin's emptyList).
 */
public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
