package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value that needs a context and a name, by kind: 1 the heart-beat store of that name
 * ({@link HeartBeatStore}).
 */
public final class ContextSupplier implements Function0<Object> {
    public final int kind;
    public final Context context;
    public final String name;

    public ContextSupplier(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return new HeartBeatStore(context, name);
            default:
                throw new IllegalArgumentException("Unknown supplier " + kind);
        }
    }
}
