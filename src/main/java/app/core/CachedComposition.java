package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;

/** A Lottie load started under a cache key, shared by everyone asking for that key. */
public final class CachedComposition {
    public final LottieTask<LottieComposition> task;

    public CachedComposition(LottieTask<LottieComposition> task) {
        this.task = task;
    }
}
