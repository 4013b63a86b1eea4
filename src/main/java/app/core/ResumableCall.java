/*
 * Continuation step for a Dispatcher: on resumption it stores the resumed value, sets the top bit
 * of stateBits, and passes itself back to the owner's process method.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends Continuation2 {
    public final Dispatcher owner;
    public Object result;
    public int stateBits;

    public ResumableCall(Dispatcher owner, Continuation parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the call as resumed before re-entering the owner
        this.stateBits |= 0x80000000;
        return owner.process(this);
    }
}
