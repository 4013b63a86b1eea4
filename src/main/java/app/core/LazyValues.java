package app.core;

import kotlin.jvm.functions.Function0;

/** Values made on first use (Kotlin's lazy), the same as {@link ActionRunner#lazy}. */
public final class LazyValues {
    private LazyValues() {
    }

    /** mode counts the LazyThreadSafetyMode constants from 1 (1 synchronized, 2 publication, 3 none). */
    public static LazyValue create(int mode, Function0 initializer) {
        return ActionRunner.lazy(mode, initializer);
    }
}
