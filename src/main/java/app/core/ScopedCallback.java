/*
 * Function that, when invoked with a Composer and an Integer, renders CallbackContent from its
 * seven stored values. Every call passes the same fields, so output varies only with the composer
 * given.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class ScopedCallback implements CoroutineFunction {
    public final CallbackKind kind;
    public final boolean enabled;
    public final EventSink sink;
    public final CallbackPolicy policy;
    public final Factory converter;
    public final CallbackScope scope;
    public final int retries;

    public ScopedCallback(CallbackKind kind, boolean enabled, EventSink sink, CallbackPolicy policy, Factory converter, CallbackScope scope, int retries) {
        this.kind = kind;
        this.enabled = enabled;
        this.sink = sink;
        this.policy = policy;
        this.converter = converter;
        this.scope = scope;
        this.retries = retries;
    }

    @Override // app.core.CoroutineFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit of retries before merging means 6 becomes 7, while 7 stays 7.
        CallbackContent.render(this.kind, this.enabled, this.sink, this.policy, this.converter, this.scope, composerScope, ErrorLogger2.mergeFlags(this.retries | 1));
        return UnitResult.INSTANCE;
    }
}
