package app.core;

import java.util.List;

/**
 * A list of items (for a protobuf-lite repeated field, protobuf's ProtobufList).
 */
public interface ItemList extends List {
    /** The items themselves (the drawer's item lists are read through this). */
    default List items() {
        return this;
    }
}
