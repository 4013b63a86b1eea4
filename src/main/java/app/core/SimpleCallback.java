package app.core;

import kotlin.Unit;

/**
 * What a tap on a list row does when the row's item does nothing on its own; kind 4 lets the tap
 * pass (the row only shows content).
 */
public final class SimpleCallback implements Action {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (kind != 4) {
            throw new IllegalStateException("No callback " + kind);
        }
        return Unit.INSTANCE;
    }
}
