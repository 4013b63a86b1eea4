package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowConfig {
    /**
     * Assigned from the property read, and the field is final.
     */
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = (int) SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
