package dralalio.launcher.theming.wallpapers

import androidx.lifecycle.ViewModel
import app.core.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The wallpaper collection screen's data: the collection's wallpapers from the manifest on the
 * launcher's backend, fetched once and kept until [refresh].
 */
class WallpaperCollectionViewModel : ViewModel() {
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }

    @Volatile
    private var cached: List<WallpaperInfo>? = null

    /** Forgets the fetched wallpapers, so the next [wallpapers] fetches them again. */
    fun refresh() {
        cached = null
    }

    /** The collection's wallpapers, or the failure when the manifest can't be fetched or read. */
    suspend fun wallpapers(): Result<List<WallpaperInfo>> {
        cached?.let { return Result.success(it) }
        return withContext(Dispatchers.IO) {
            runCatching {
                val url = HttpUrl.Builder().also { ApiUrls.applyBase(it, true) }.addPathSegments("wallpapers/manifest").build()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    json.decodeFromString(WallpaperCollectionManifest.serializer(), response.body!!.string()).wallpapers
                }
            }.onSuccess { cached = it }
        }
    }
}
