package app.core;

/**
 * A value kept by name in a {@link NamedRegistry}.
 */
public interface RegistryEntry {
}
