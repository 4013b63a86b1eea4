package app.core;

import java.util.List;

/**
 * A list of items (for a protobuf-lite repeated field, protobuf's ProtobufList).
 */
public interface ItemList extends List {
}
