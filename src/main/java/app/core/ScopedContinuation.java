/*
 * Keeps the state of a suspended AppSelectionSheet.loadSections; invokeSuspend saves the resumed
 * value, sets label's top bit and calls loadSections again for the sheet held in scope, passing
 * this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ScopedContinuation extends Continuation2 {
    public Object result;
    public AppSelectionSheet owner;
    public int label;
    public final AppSelectionSheet scope;

    public ScopedContinuation(AppSelectionSheet appSelectionSheet, Continuation continuation) {
        super(continuation);
        this.scope = appSelectionSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppSelectionSheet.loadSections(this.scope, this);
    }
}
