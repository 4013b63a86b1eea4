package app.core;

/**
 * The stored items of a DAO: {@link #lookup} gives the item as it is stored now, for an item
 * the caller holds (null when it is not stored).
 */
public interface EntityRegistry {
    Object lookup(Object item);
}
