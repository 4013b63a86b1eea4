package app.core;

import java.util.List;

/**
 * How a message schema handles its repeated fields, each addressed by the field's offset inside
 * the message object.
 */
public abstract class ListFieldSchemaBase {
    /** The list at the offset, made mutable (and written back) if it was not. */
    public abstract List mutableListAt(long offset, Object message);

    /** Appends the list of other at the offset to the one of message. */
    public abstract void mergeList(Object message, long offset, Object other);

    /** Replaces the list at the offset by an unmodifiable view of it. */
    public abstract void makeImmutable(long offset, Object message);
}
