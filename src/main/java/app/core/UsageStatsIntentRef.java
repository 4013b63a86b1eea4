package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument method (Kotlin's {@code receiver::method}), by kind: 6 an
 * overlay dialog's {@code close}.
 */
public final class UsageStatsIntentRef extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public UsageStatsIntentRef(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int index, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                ((OverlayDialog) this.receiver).close();
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("No reference " + kind);
        }
    }
}
