package app.core;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * What a {@link FutureListCombiner} combines with: the items its futures answer for (item i goes
 * with future i) and the executor its combining step runs on.
 */
public final class FutureCombineConfig {
    public final List items;
    public final Object executor;

    public FutureCombineConfig(List items, Executor executor) {
        this.items = items;
        this.executor = executor;
    }
}
