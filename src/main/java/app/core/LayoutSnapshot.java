package app.core;

/** A screen's layout as it was recorded: its elements by key. */
public final class LayoutSnapshot {
    public final ElementRegistry registry;

    public LayoutSnapshot(ElementRegistry registry) {
        this.registry = registry;
    }
}
