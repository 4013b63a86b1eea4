package app.core;

/** A row that a {@link ListAdapterHolder} writes to its table. */
public interface AdapterEntry {
}
