package app.core;

/**
 * What a component built by {@link ComponentFactoryKt#create} belongs to.
 */
public interface ComponentOwner {
}
