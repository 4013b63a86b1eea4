package app.core;

/** Companion of {@link CategoryDatabaseVersion}; it holds no members of its own. */
public final class CategoryVersionCompanion {
}
