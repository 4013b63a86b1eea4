package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The asynchronous step of a {@link FutureListCombiner} in mode 1, run once every future is done:
 * it picks the config items whose futures (among the first size) answered true and hands them to
 * the input, whose future the combined future then follows.
 */
public final class CombineStep {
    public FutureCombineConfig config;
    public CombineInput input;
    public int size;
    public List futures;

    public com.google.common.util.concurrent.ListenableFuture call() throws ExecutionException {
        List picked = new ArrayList();
        for (int i = 0; i < size; i++) {
            if (Boolean.TRUE.equals(FutureUtils.getDone((Future) futures.get(i)))) {
                picked.add(config.items.get(i));
            }
        }
        return input.continueWith(picked);
    }
}
