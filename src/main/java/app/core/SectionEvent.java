package app.core;

/** A change of the app list's sections (one added, removed or renamed), as its screens hear it. */
public interface SectionEvent {
}
