package app.core;

import android.net.Uri;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A step of an ImageFetch chain. Step 2 reads the file at the uri it is given; step 1 ends the
 * chain and hands the value it is given on as the fetch's result.
 */
public final class FetchStep implements AsyncFunction<Object, Object> {
    public final ImageFetch fetch;
    public final int step;

    public FetchStep(ImageFetch fetch, int step) {
        this.fetch = fetch;
        this.step = step;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) throws Exception {
        if (step == 2) {
            return Futures.immediateFuture(fetch.load((Uri) input));
        }
        return Futures.immediateFuture(input);
    }
}
