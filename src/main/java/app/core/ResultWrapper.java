package app.core;

/**
 * Wraps the object a result is for (a {@link TaskRecord}).
 */
public final class ResultWrapper {
    public final Object target;

    public ResultWrapper(Object target) {
        this.target = target;
    }
}
