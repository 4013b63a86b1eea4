package app.core;

/**
 * A selected item, known by its id (null when it has none).
 */
public class Selection {
    public final String id;

    public Selection(String id) {
        this.id = id;
    }
}
