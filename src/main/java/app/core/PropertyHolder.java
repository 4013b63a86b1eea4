package app.core;

/** Holds a value that is read when needed (an animated or observed property). */
public interface PropertyHolder {
    Object getValue();
}
