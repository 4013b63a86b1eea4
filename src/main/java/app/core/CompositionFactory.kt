package app.core

import android.content.Context
import android.content.res.Configuration
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

/** Loads Lottie compositions (Lottie's LottieCompositionFactory). */
object CompositionFactory {
    /** Loads the raw resource [resId] in the background, cached under [cacheKey] (null: not cached). */
    fun fromRawRes(resId: Int, context: Context, cacheKey: String?): LottieTask<LottieComposition> =
        LottieCompositionFactory.fromRawRes(context, resId, cacheKey)

    /**
     * The cache key of raw resource [resId]: it names the resource and whether the night theme
     * is on, since a raw resource can differ between the two.
     */
    fun rawResCacheKey(context: Context, resId: Int): String {
        val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        return "rawRes" + (if (night) "_night_" else "_day_") + resId
    }
}
