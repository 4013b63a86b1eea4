package app.core;

/**
 * Companion of {@link ViewType}; it has no members.
 */
public final class ViewTypeCompanion {
}
