package app.core;

/** Something a reset is addressed to. */
public interface ResetTarget {
}
