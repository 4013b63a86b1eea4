package app.core;

/**
 * Makes {@link AsyncWork} of a {@link CombineStep}.
 */
public final class AsyncWorkFactory {
    private AsyncWorkFactory() {
    }

    public static AsyncWork create(CombineStep step) {
        return step::call;
    }
}
