package app.core;

/** A part of a service as its tasks reach it: the component ({@link ComponentImpl}) and its settings. */
public final class ComponentHolder {
    public final Object component;
    public final Object settings;

    public ComponentHolder(Object component, Object settings) {
        this.component = component;
        this.settings = settings;
    }
}
