package app.core;

/**
 * A stored row of an item: its flag bits (bit 512 marks a shortcut shown in the app list's
 * shortcut section).
 */
public class EntityRecord {
    public int flags;
}
