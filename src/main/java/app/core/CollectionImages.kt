package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/** Loads the images of list rows off the main thread and shows them in the row. */
object CollectionImages {
    /**
     * Shows the thumbnail of [info] in the tile [holder]; when it can't be downloaded the tile's
     * info icon (no internet connection) is shown instead.
     */
    @JvmStatic
    suspend fun loadThumbnail(info: WallpaperInfo, holder: WallpaperViewHolder) {
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            try {
                URL(info.thumbnailUrl).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        }
        if (bitmap != null) {
            holder.iconView.setImageBitmap(bitmap)
            holder.accessoryView.visibility = View.GONE
        } else {
            holder.iconView.setImageDrawable(null)
            holder.accessoryView.visibility = View.VISIBLE
        }
    }

    /** Loads the icon of the sheet's item into [tile] and shows it in [imageView]. */
    @JvmStatic
    suspend fun loadSliderIcon(tile: SliderTile, host: SliderHost, imageView: ImageView) {
        val icon = withContext(Dispatchers.IO) { host.loadIcon(imageView.context) }
        tile.icon = icon
        tile.isRunning = true
        imageView.setImageDrawable(icon)
    }
}
