package app.core;

/** Companion of {@link ActivityEntity}; it holds no members of its own. */
public final class ActivityEntityCompanion {
}
