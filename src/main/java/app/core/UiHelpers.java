package app.core;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

/** UI helpers. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /**
     * The Lottie load of spec, shared through Lottie's cache under cacheKey (the asset name when
     * null). A spec without an asset gives a load that has already failed.
     */
    public static CachedComposition lookupCached(Context context, CompositionSpec spec, String cacheKey) {
        if (spec.assetName == null || context == null) {
            return new CachedComposition(new LottieTask<LottieComposition>(
                    () -> new LottieResult<LottieComposition>(new IllegalArgumentException("No animation to load"))));
        }
        return new CachedComposition(LottieCompositionFactory.fromAsset(context, spec.assetName,
                cacheKey != null ? cacheKey : spec.assetName));
    }

    /** The child at {@code index}; throws when there is none (Kotlin's ViewGroup.get). */
    public static android.view.View getChildAt(android.view.ViewGroup group, int index) {
        android.view.View child = group.getChildAt(index);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + group.getChildCount());
        }
        return child;
    }

    /** The value the request's extras hold for the key, or the key's default. */
    public static Object getOrDefaultValue(ImageRequestOptions options, OptionKey key) {
        return coil3.ExtrasKt.getOrDefault(coil3.ExtrasKt.orEmpty(options.extras), key.key);
    }
}
