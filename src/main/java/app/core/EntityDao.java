package app.core;

/**
 * A DAO as the bodies that build its entities see it: {@code converter} prepares an item before it
 * is stored, and {@link #toEntity} turns a record into the entity row written for it.
 */
public abstract class EntityDao {
    public final ItemConverter converter;
    /** The stored items of this DAO, found by the item they are stored for. */
    public EntityRegistry registry;

    protected EntityDao(ItemConverter converter) {
        this.converter = converter;
    }

    /** The entity stored for {@code record}. */
    public abstract Object toEntity(ProgressRecord record);

    /** Stores the shortcut and gives its row id. */
    public abstract long insert(ShortcutEntity shortcut);

    /** Writes the record's new values over its stored row. */
    public abstract void update(EntityRecord record);

    /** Stores record as a row of the DAO's table (SwitchLambda 28). */
    public abstract void add(RecordTag record);
}
