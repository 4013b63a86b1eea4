package app.core;

/** A change of one of the launcher's items (added, changed, removed), as its screens hear it. */
public interface ItemEvent {
}
