package app.core;

/**
 * The launcher's factory 2, one of the types the dependency graph hands out.
 */
public class Factory2 {
    /** The instances registered with this factory, in registration order. */
    /** The video player that dialog previews play in (DispatchLambda 8). */
    public Object key;
    public final java.util.List<Instance> registered = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Registers an instance; an instance already registered is not added twice. */
    public void register(Instance instance) {
        if (!registered.contains(instance)) {
            registered.add(instance);
        }
    }

    /** The scope and environment the factory's loads run with. */
    public Object scope;
    public Object config;
}
