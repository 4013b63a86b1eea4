package app.core;

/**
 * How a component is built ({@link ComponentFactoryKt#create}): the capacity it starts with, and
 * the number of entries the spec already carries (a component is built only from an empty spec).
 */
public final class ComponentSpec {
    public final int capacity;
    public final int count;

    public ComponentSpec(int capacity, int count) {
        this.capacity = capacity;
        this.count = count;
    }
}
