package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil3.Image
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.allowHardware
import coil3.target.ImageViewTarget
import coil3.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Loading the images of a theme's artist with coil (AvatarLoadCoroutine).

/** An artist image on the web: its address ([repository]) and the key it is cached under. */
class ArtistSource(val repository: String, val key: String)

/**
 * Builds the coil request of an artist image: what to load ([repository]), the memory and disk
 * cache keys ([primaryKey], [secondaryKey]) and where the image goes ([callback], none to keep it).
 */
class ArtistRequestBuilder(private val context: Context) {
    var repository: Any? = null
    var primaryKey: String? = null
    var secondaryKey: String? = null
    var callback: Target? = null
    var allowHardware: Boolean = true

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(repository)
            .memoryCacheKey(primaryKey)
            .diskCacheKey(secondaryKey)
            .allowHardware(allowHardware)
        callback?.let { builder.target(it) }
        return builder.build()
    }
}

/** Shows a loaded artist image in [imageView]. */
class ArtistCallback(imageView: ImageView) : ImageViewTarget(imageView)

/** Prepares artist image requests. */
object ArtistLoader {
    /**
     * [allowHardware]: whether the image may be kept in a hardware bitmap; false when it is drawn
     * by the launcher's own drawable (which reads its pixels).
     */
    @JvmStatic
    fun load(builder: ArtistRequestBuilder, allowHardware: Boolean) {
        builder.allowHardware = allowHardware
    }
}

/** The app-wide coil image loader artist images are loaded with ([ImageLoaderFactory] kind 1). */
object ArtistScope {
    @JvmStatic
    fun get(context: Context): ArtistImageLoader = ArtistImageLoader(ImageLoaderFactory(1).create(context, 0))
}

/** Runs artist image requests on a coil [loader]. */
class ArtistImageLoader(val loader: ImageLoader) {
    /** Runs [request]: gives COROUTINE_SUSPENDED and resumes [continuation] with the result, or gives the result. */
    fun source(request: ImageRequest, continuation: Continuation<Any?>): Any? =
        (suspend { loader.execute(request) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** What loading an artist image gave: coil's [ImageResult]. */
typealias ArtistResult = ImageResult

/** A failed artist image load: coil's [ErrorResult]. */
typealias ArtistMaybe = ErrorResult

/** The failure of an artist image load. */
object ArtistErrors {
    @JvmStatic
    fun getError(result: ErrorResult): Throwable = result.throwable
}

/** The image a load gave (on failure, the error image, if any). */
fun ImageResult.result(): Image? = image

/** Turns loaded artist images into drawables. */
object ArtistCache {
    @JvmStatic
    fun source(image: Image, resources: Resources): Drawable = image.asDrawable(resources)
}

/** The suspension marker's type, as written-out coroutine bodies name it. */
typealias CoroutineSingletons = Any
