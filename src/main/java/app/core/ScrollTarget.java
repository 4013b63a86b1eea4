package app.core;

/** Where a scroll animation of a list is headed. */
public final class ScrollTarget {
}
