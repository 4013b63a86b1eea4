package app.core;

/**
 * Collects the value-carrying elements of a chain and their values, in order, into arrays sized
 * for them ({@link #index} is the next free slot).
 */
public final class Builder {
    public final Chain chain;
    public final Object[] values;
    public final Leaf[] leaves;
    public int index;

    public Builder(Chain chain, int size) {
        this.chain = chain;
        this.values = new Object[size];
        this.leaves = new Leaf[size];
    }
}
