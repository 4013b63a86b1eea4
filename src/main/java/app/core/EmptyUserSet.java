package app.core;

import java.util.Collections;
import java.util.Set;

/** The empty set of users (Kotlin's emptySet()): no profile failed to list its activities. */
public final class EmptyUserSet {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptyUserSet() {
    }
}
