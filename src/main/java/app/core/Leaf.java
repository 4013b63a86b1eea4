package app.core;

/** An element of a chain that carries a value, as a fold over the chain collects them. */
public interface Leaf {
    Object getValue();
}
