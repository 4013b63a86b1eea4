package app.core;

/** Where a dismissed home screen item can be brought back (the home screen's list). */
public interface RestoreTarget {
}
