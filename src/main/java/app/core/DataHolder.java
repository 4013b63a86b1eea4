package app.core;

/** Holds one value that can be replaced (Kotlin's Ref.ObjectRef, serializable as it is). */
public class DataHolder<T> implements java.io.Serializable {
    public T value;
}
