package app.core;

import kotlin.jvm.functions.Function0;

/** Makes, on first use, what a package update needs; kind 5 is the {@link EntityFactory}. */
public final class EntityFactorySupplier implements Function0<Object> {
    private final int kind;
    private final AppContext appContext;

    public EntityFactorySupplier(int kind, AppContext appContext) {
        this.kind = kind;
        this.appContext = appContext;
    }

    @Override
    public Object invoke() {
        if (kind != 5) {
            throw new IllegalStateException("No supplier " + kind);
        }
        return new EntityFactory(appContext);
    }
}
