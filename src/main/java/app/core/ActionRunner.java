package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Makes {@link LazyValue}s on Kotlin's {@code lazy}.
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    /**
     * Kotlin's {@code lazy(mode, initializer)}; {@code mode} counts the {@link LazyThreadSafetyMode}
     * constants from 1 (1 synchronized, 2 publication, 3 none).
     */
    @SuppressWarnings("unchecked")
    public static LazyValue lazy(int mode, Function0 initializer) {
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
