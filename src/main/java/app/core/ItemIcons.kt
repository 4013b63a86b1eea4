package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The holder of an app's icons ([AbstractIconHolder]): loaded through the icon pipeline
 * ([IconLoadCoroutine] 0) with the provider of the icon pack in use, at the largest icon size, the
 * app's chosen icon and flags read from its App row. An app with an App row keeps its icons in the
 * shared icon cache under its key.
 */
class AppIconHolder(
    val app: AppEntry,
    rowId: Int,
    itemSource: ItemSource,
    components: LoaderComponents,
    private val services: IconServices,
) : AbstractIconHolder(app.ref, ItemKey(rowId, 0), app.identifier, itemSource, AppDescriptor(rowId, app), null, components) {
    override val isCacheEnabled: Boolean = rowId != 0

    override suspend fun loadIconData(context: Context, isFallback: Boolean): Drawable? = withContext(Dispatchers.IO) {
        val serial = (userManager as ProfileHost).getUserSerial(app.itemUser)
        val row = if (isCacheEnabled) database.rowDao().find(app.packageName, app.iconKey.className, serial) else null
        val item = AppIconItem(ComponentKey(app.iconKey, serial), app.label?.toString(), row?.customIconId, row?.flags ?: 0)
        val options = IconOptions((persistence as IconSizeManager).maxIconSize)
        val icon = suspendCoroutineUninterceptedOrReturn<Any?> { IconLoadCoroutine(services, item, options, IconTarget(), isFallback, it).invoke(this, it) }
        (icon as BitmapIcon?)?.let { BitmapDrawable(context.resources, it.bitmap) }
    }

    /** Shows the app in a view: its label in a text view, its icon (once loaded) at the icon size in an image view. */
    override fun bindView(binder: ItemBinder, textView: View, options: BindingOptions?, bundle: Bundle) {
        when (textView) {
            is TextView -> textView.text = app.label
            is ImageView -> {
                (persistence as IconSizeManager).applyIconSize(textView, ActionType.LAUNCHER_SCREEN)
                textView.setImageDrawable(iconAsync ?: iconCache)
            }
        }
    }

    /** The app as an entry of the lists: its row id and label. */
    private class AppDescriptor(private val rowId: Int, private val app: AppEntry) : ItemDescriptor(0) {
        override fun getItemId(): Long = rowId.toLong()

        override fun getLabel(): String = app.identifier

        override fun getStyledText(): CharSequence = app.label
    }
}

/**
 * The icons of the launcher's items as a launcher screen shows them: each app's icon is loaded
 * through its [AppIconHolder] (kept in the icon cache) with the provider of the icon pack in use
 * and drawn at the icon size setting ([IconSizeManager]). When the icon pack, shape or size
 * setting changes, or the icon cache is dropped, the lists that showed icons draw them again.
 */
class ItemIcons(private val activity: BaseLauncherActivity) : SharedPreferences.OnSharedPreferenceChangeListener {
    private val prefs = activity.preferences
    private val database: Database = GlobalContext.get().get(Database::class)
    val cache: IconCache = GlobalContext.get().get(IconCache::class)
    val sizes = IconSizeManager(activity, prefs).also { it.applyDefaultIconSize(activity) }
    val shapes = IconShapeRepository(prefs)
    private val settings = SettingsStore()
    private val providers = IconProviderHolder(provider())
    private val services = IconServices(activity, providers, DatabaseHolder(database), settings)
    private val components = LoaderComponents(activity, cache, database, settings, sizes, shapes, ProfileHost(activity))
    private val lists = ArrayList<RecyclerView.Adapter<*>>()
    private val handler = Handler(Looper.getMainLooper())
    /** Draws the lists again, after the size manager has taken a new size in. */
    private val redraw = Runnable { handler.post { lists.forEach { it.notifyDataSetChanged() } } }

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
        cache.listeners.add(redraw)
    }

    /** The provider of the icon pack in use, cutting icons to the icon shape. */
    private fun provider() = DefaultIconProvider(IconPackManager(activity).currentIconPack()).also {
        it.processor.defaultShape = (shapes.flow.value as IconShape).path()
    }

    /** The holder of the app's icons. */
    fun holder(app: AppEntry) = AppIconHolder(app, (app as? InstalledApp)?.rowId ?: 0, database.itemStore(), components, services)

    /** Draws the icons of this list again when the icon settings change. */
    fun follow(list: RecyclerView.Adapter<*>) {
        lists.add(list)
    }

    /** Shows the item's icon in the view, at the icon size; an icon not cached yet is loaded first. */
    fun bind(view: ImageView, item: ShortcutInfo3) {
        if (item !is AppEntry) {
            view.tag = null
            view.setImageDrawable(item.loadIcon(activity, null) as Drawable?)
            return
        }
        val holder = AppIconHolder(item, (item as? InstalledApp)?.rowId ?: 0, database.itemStore(), components, services)
        view.tag = holder
        holder.bindView(ItemBinder(), view)
        if (holder.iconAsync != null) return
        activity.lifecycleScope.launch {
            val icon = holder.loadIconAsync(activity)
            if (view.tag === holder) view.setImageDrawable(icon)
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            IconShapeRepository.KEY_SHAPE, IconShapeRepository.KEY_RESHAPE, IconPackRepository.KEY_ICON_PACK -> {
                // Another repository may have stored it (the shape dialog's).
                shapes.flow.value = IconShape.fromKey(preferences.getInt(IconShapeRepository.KEY_SHAPE, IconShape.DEFAULT.key))
                providers.setProvider(provider())
                cache.invalidate()
            }
            "dralalio.launcher.key.ICON_SIZE_PERCENTAGE" -> redraw.run()
        }
    }

    fun close() {
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        cache.listeners.remove(redraw)
    }
}
