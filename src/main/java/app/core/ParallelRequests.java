package app.core;

/** Two values to read together; each is read when the requests are loaded. */
public final class ParallelRequests {
    public final Factory<?> first;
    public final Factory<?> second;

    public ParallelRequests(Factory<?> first, Factory<?> second) {
        this.first = first;
        this.second = second;
    }

    /** Reads both values, in order. */
    public Object[] load() {
        return new Object[]{first.invoke(), second.invoke()};
    }
}
