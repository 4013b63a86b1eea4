package app.core;

import kotlin.Unit;

/**
 * Fills a dialog about a {@link ValueRef}; kind 0 shows the value it holds, with an OK button.
 */
public final class ValueRefAction implements ActionFunction {
    public final ValueRef ref;
    public final int kind;

    public ValueRefAction(ValueRef ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind != 0) {
            throw new IllegalStateException("No dialog " + kind);
        }
        DialogBuilder builder = (DialogBuilder) arg;
        builder.setTitle(ref.getClass().getSimpleName());
        DialogBuilder.setMessage(builder, String.valueOf(ref.value), 6);
        DialogBuilder.setDefaultPositive(builder);
        return Unit.INSTANCE;
    }
}
