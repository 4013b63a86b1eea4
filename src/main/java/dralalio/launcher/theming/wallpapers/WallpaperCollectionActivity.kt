package dralalio.launcher.theming.wallpapers

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ErrorItem
import app.core.GalleryItem
import app.core.PreviewItem
import app.core.SectionInfo
import app.core.WallpaperCollectionAdapter
import app.core.WallpaperItem
import app.core.WallpaperLoadCoroutine
import app.core.WallpaperPicks
import dralalio.launcher.R
import kotlinx.coroutines.launch

/**
 * The wallpaper collection screen: the "choose from gallery" entry and the collection's
 * wallpapers, or a row saying they could not be loaded; a loading animation shows while loading
 * takes long. The image picked in the gallery, or a colour of the colour grids, becomes the
 * wallpaper ([WallpaperPicks]).
 */
class WallpaperCollectionActivity : AppCompatActivity() {
    val viewModel: WallpaperCollectionViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[WallpaperCollectionViewModel::class.java]
    }
    lateinit var loadingView: ContentLoadingProgressBar
    private lateinit var adapter: WallpaperCollectionAdapter

    /** The image picked in the gallery becomes the wallpaper. */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) lifecycleScope.launch { WallpaperPicks.finish(this@WallpaperCollectionActivity, WallpaperPicks.setImage(this@WallpaperCollectionActivity, uri)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_collection)
        loadingView = findViewById<ContentLoadingProgressBar>(R.id.loading_view)!!
        adapter = WallpaperCollectionAdapter(lifecycleScope)
        findViewById<RecyclerView>(R.id.recycler_view)!!.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.galleryClick = View.OnClickListener { imagePicker.launch("image/*") }
        findViewById<View>(R.id.wallpaper_colors_button)!!.setOnClickListener { WallpaperPicks.showColors(this) }
        val loading = lifecycleScope.launch { WallpaperLoadCoroutine(this@WallpaperCollectionActivity, 2)(this) }
        lifecycleScope.launch {
            WallpaperLoadCoroutine(this@WallpaperCollectionActivity, 0)(this)
            loading.cancel()
            loadingView.hide()
        }
    }

    /** Shows the gallery entry and the wallpapers, or the error row when they can't be loaded. */
    suspend fun loadWallpapers() {
        val items = mutableListOf<PreviewItem>(GalleryItem(SectionInfo(1), false))
        viewModel.wallpapers().fold(
            onSuccess = { wallpapers -> wallpapers.forEachIndexed { index, info -> items.add(WallpaperItem(info, index)) } },
            onFailure = { items.add(ErrorItem()) },
        )
        adapter.submit(items)
    }
}
