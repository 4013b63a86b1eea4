package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

/**
 * The fixed list of futures a {@link CombinedListFuture} waits for (a Guava ImmutableList).
 */
public final class FutureList {
    public final ImmutableList<ListenableFuture<?>> futures;

    private FutureList(ImmutableList<ListenableFuture<?>> futures) {
        this.futures = futures;
    }

    public static FutureList copyOf(Collection futures) {
        return new FutureList(ImmutableList.copyOf((Collection<ListenableFuture<?>>) futures));
    }
}
