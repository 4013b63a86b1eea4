package app.core;

/** Holds one value that can be replaced. */
public class DataHolder<T> {
    public T value;
}
