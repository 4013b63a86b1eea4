package app.core;

/**
 * A component of an owner, built to a spec ({@link ComponentFactoryKt#create}): room for
 * {@link #capacity} entries, of which {@link #size} are taken.
 */
public final class ComponentImpl {
    public final ComponentOwner owner;
    public final ComponentSpec spec;
    public final int capacity;
    public int size;
    /** Where the component's data is read from. */
    public DataSource source;

    public ComponentImpl(ComponentOwner owner, ComponentSpec spec, int capacity, int size) {
        this.owner = owner;
        this.spec = spec;
        this.capacity = capacity;
        this.size = size;
    }
}
