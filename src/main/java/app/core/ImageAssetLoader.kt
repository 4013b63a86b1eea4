package app.core

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the images of a Lottie composition that has none loaded yet (lottie-compose's
 * loadImagesFromAssets): embedded base64 images are decoded, others read from the assets folder
 * [imageAssetsFolder]; each is scaled to the size the composition gives it. An image that can't be
 * read is left out.
 */
class ImageAssetLoader(
    private val composition: LottieComposition,
    private val context: Context,
    private val imageAssetsFolder: String?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (asset in composition.images.values) {
            if (asset.bitmap != null) continue
            val fileName = asset.fileName ?: continue
            val bitmap = if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                try {
                    val bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                val folder = imageAssetsFolder ?: continue
                try {
                    context.assets.open(folder + fileName).use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }
            } ?: continue
            asset.bitmap = Utils.resizeBitmapIfNeeded(bitmap, asset.width, asset.height)
        }
    }
}
