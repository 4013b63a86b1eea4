package app.core;

/**
 * The launcher's feature host, one of the types the dependency graph hands out.
 */
public class FeatureHost {
}
