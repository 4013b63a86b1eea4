package app.core;

/**
 * Declares no members of its own and only extends ContentBase under a separate type name.
 */
public interface ShapeProvider extends ContentBase {
}
