package app.core;

/** An element held by an {@link ElementGroup}. */
public interface Element2 {
}
