package app.core;

/** Companion of {@link SectionItem}; it holds no members of its own. */
public final class SectionItemCompanion {
}
