package app.core;

/**
 * The launcher's persistence store, one of the types the dependency graph hands out.
 */
public class PersistenceStore {
}
