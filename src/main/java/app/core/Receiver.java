package app.core;

/** The object a property is read on. */
public interface Receiver {
}
