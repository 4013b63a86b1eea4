package app.core;

import coil3.ComponentRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an image loader's component registry (Coil's): each registered action is handed the
 * registry's builder, in order, to add its fetchers, decoders and interceptors.
 */
public final class ImageLoaderBuilder implements LoaderBuilder {
    public final LoaderConfig config;
    public final ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
    public final List<Action> actions = new ArrayList<>();

    public ImageLoaderBuilder(LoaderConfig config) {
        this.config = config;
    }

    @Override
    public ComponentRegistry build() {
        for (Action action : actions) {
            action.invoke(registry);
        }
        return registry.build();
    }
}
