package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A test on list items, by kind. Kind 27: whether an icon holder's icon may be stored (items of a
 * private space are not, so their icons don't outlive a locked space).
 */
public final class FilterLambda implements Function1<Object, Object> {
    public final int kind;

    public FilterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind != 27) {
            throw new IllegalStateException("No filter " + kind);
        }
        return !((AbstractIconHolder) item).isPrivateSpace();
    }
}
