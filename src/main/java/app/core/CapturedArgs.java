package app.core;

/** The values a task was started with, in order. */
public final class CapturedArgs {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CapturedArgs(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
