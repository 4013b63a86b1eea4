package app.core;

/** A row to delete: its id and the kind of entity it is (2: a shortcut). */
public final class EntityRemoval {
    public final int id;
    public final int kind;

    public EntityRemoval(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
