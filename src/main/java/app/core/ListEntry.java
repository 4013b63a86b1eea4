package app.core;

/** An entry of a list, as a {@link ListDelegate} writes it to its table. */
public class ListEntry {
}
