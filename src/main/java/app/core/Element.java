package app.core;

/**
 * A value that a {@link SortOrder} can put in order.
 */
public interface Element extends Comparable<Element> {
}
