package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Resolves one of a screen's dependencies from the dependency graph (the scope of owner) on first
 * use. id: 0 the video player settings, 1 the media data sources, 2 the remote config reader,
 * 3 the window state.
 */
public final class LazyDependencyInitializer implements Function0<Object> {
    private final Object owner;
    private final int id;

    public LazyDependencyInitializer(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object invoke() {
        Class<?> type;
        switch (id) {
            case 0:
                type = PlayerConfig.class;
                break;
            case 1:
                type = MediaDataSources.class;
                break;
            case 2:
                type = RemoteConfigReader.class;
                break;
            default:
                type = WindowState.class;
                break;
        }
        return ScopeProvider.getScope(owner).get(TypeKeys.of(type), null, null);
    }
}
