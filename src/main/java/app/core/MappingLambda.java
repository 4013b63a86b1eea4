package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** A mapping of elements, by kind. Kind 10: a map entry to its value (a search index entry to its {@link NamedEntry}). */
public final class MappingLambda implements Function1<Object, Object> {
    public final int kind;

    public MappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        if (kind != 10) {
            throw new IllegalStateException("No mapping " + kind);
        }
        return ((Map.Entry<?, ?>) element).getValue();
    }
}
