package app.core;

import kotlin.jvm.functions.Function1;

/** Gives the label of a list's item; kind 16: an app's ({@link AppEntry}) label. */
public final class LabelMapper implements Function1<Object, CharSequence> {
    public final int kind;

    public LabelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        if (kind != 16) {
            throw new IllegalStateException("No label mapper " + kind);
        }
        return ((AppEntry) item).label;
    }
}
