package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.UserManager
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** A stored custom icon of an item (a CustomIcon row). */
typealias StoredIconEntry = IconMapping

/** Runs DAO bodies on a Room database, blocking until they are done (Room's DBUtil.performBlocking). */
object DbAccess {
    @JvmStatic
    fun runQuery(database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performBlocking(database, readOnly, inTransaction, block)
}

/**
 * A DAO body on a connection. Kind 4 reads the custom icon with id [argument] (a
 * [StoredIconEntry], or null when there is none).
 */
class DbQueryLambda(private val kind: Int, private val argument: Long) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        check(kind == 4) { "No query of kind $kind" }
        val statement = connection.prepare("SELECT * FROM CustomIcon WHERE id = ?")
        try {
            statement.bindLong(1, argument)
            if (!statement.step()) return null
            fun column(name: String): Int = (0 until statement.getColumnCount()).first { statement.getColumnName(it) == name }
            fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
            return IconMapping(
                statement.getLong(column("id")),
                ItemKey(statement.getLong(column("item_id")).toInt(), statement.getLong(column("item_type")).toInt()),
                text("icon_resource_name"),
                text("icon_package_name"),
                text("icon_class_name"),
                text("source_ippn"),
                text("launcher_ippn"),
                statement.getLong(column("flags")).toInt(),
                statement.getLong(column("timestamp")),
            )
        } finally {
            statement.close()
        }
    }
}

/** An icon taken from an icon pack's resources: drawable [resourceName] of the pack [packageName]. */
class IconPackResourceSource(@JvmField val packageName: String, @JvmField val resourceName: String) : IconSource()

/**
 * The icon source of a stored custom icon: the icon pack drawable it names, or null when the entry
 * names none.
 */
fun DefaultIconProvider.toIconSource(entry: StoredIconEntry): IconSource? {
    val pack = entry.iconPackageName ?: return null
    val resource = entry.iconResourceName ?: return null
    return IconPackResourceSource(pack, resource).also { it.iconProvider = this }
}

/**
 * Loads the icon of [key] as a bitmap for [target], a suspend function for frames that pass
 * themselves as [continuation]. The icon is [source]'s when given and loadable, else the icon
 * pack's ([packIcon]), else the app's own ([fallback]). It gets the launcher's shape when
 * [shapeEnabled], unless the item keeps its original icon ([keepsOriginal]) or the original is
 * asked for ([original]). Null when there is no icon at all.
 */
@Suppress("UNCHECKED_CAST")
fun DefaultIconProvider.loadIcon(
    key: ComponentKey,
    fallback: IconFallback,
    options: IconOptions,
    source: IconSource?,
    target: IconTarget,
    shapeEnabled: Boolean,
    keepsOriginal: Boolean,
    original: Boolean,
    continuation: Continuation<*>,
): Any? = (suspend {
    val context = fallback.services.context
    val loaded = loadSourceIcon(context, source) ?: packIcon(context, key, fallback, options.sizePx, shapeEnabled) ?: fallback.load()
    if (loaded == null) {
        null
    } else {
        val icon = if (shapeEnabled && !keepsOriginal && !original) iconProcessor().shape(loaded, null, false) else loaded
        IconRendering.render(icon, options.sizePx, target.config)
    }
}).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/**
 * The icon the provider's pack has for [key]: an installed pack's drawable its appfilter maps the
 * activity to (none for an activity it doesn't map), or the Anycons pack's drawing of the app.
 */
private suspend fun DefaultIconProvider.packIcon(context: Context, key: ComponentKey, fallback: IconFallback, size: Int, shaped: Boolean): Drawable? =
    when (val pack = pack) {
        is AndroidIconPack -> {
            val filter = appFilter ?: readAppFilter(context, pack.packageName).also { appFilter = it }
            filter["ComponentInfo{${key.componentName.flattenToString()}}"]?.let { loadSourceIcon(context, IconPackResourceSource(pack.packageName, it)) }
        }
        is AnyconsIconPack -> suspendCoroutineUninterceptedOrReturn<Any?> {
            pack.loadIcon(key.componentName, { fallback.load() }, size, shaped, it)
        } as Drawable?
        else -> null
    }

/**
 * The appfilter of the installed icon pack [packageName] (its xml resource "appfilter"): each
 * item's activity (ComponentInfo{package/class}) to the name of the pack's drawable for it; empty
 * when the pack has none or is gone.
 */
fun readAppFilter(context: Context, packageName: String): Map<String, String> {
    val filter = HashMap<String, String>()
    try {
        val resources = context.packageManager.getResourcesForApplication(packageName)
        val id = resources.getIdentifier("appfilter", "xml", packageName)
        if (id == 0) return filter
        resources.getXml(id).use { parser ->
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
                val component = parser.getAttributeValue(null, "component") ?: continue
                parser.getAttributeValue(null, "drawable")?.let { filter.putIfAbsent(component, it) }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // A pack uninstalled since maps nothing.
    } catch (e: XmlPullParserException) {
        ErrorReporter.report(e)
    }
    return filter
}

private fun loadSourceIcon(context: Context, source: IconSource?): Drawable? = when (source) {
    is IconPackResourceSource -> try {
        val resources = context.packageManager.getResourcesForApplication(source.packageName)
        val id = resources.getIdentifier(source.resourceName, "drawable", source.packageName)
        if (id == 0) null else resources.getDrawable(id, null)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    is CustomIconSource -> CustomIconSource.loadDrawable(source, context, false, null) as Drawable?
    else -> null
}

/** Draws icons into bitmaps. */
object IconRendering {
    /** [icon] drawn into a [sizePx] square bitmap of [config]; a bitmap icon of that size is used as it is. */
    @JvmStatic
    fun render(icon: Drawable, sizePx: Int, config: Bitmap.Config): Bitmap {
        if (icon is BitmapDrawable && icon.bitmap != null && icon.bitmap.width == sizePx && icon.bitmap.height == sizePx) {
            return icon.bitmap
        }
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, config)
        val canvas = Canvas(bitmap)
        icon.setBounds(0, 0, sizePx, sizePx)
        icon.draw(canvas)
        return bitmap
    }
}

/** Where an item's icon comes from: its provider, the stored custom icons and the icon settings. */
class IconServices(
    @JvmField val context: Context,
    @JvmField val iconProviderHolder: IconProviderHolder,
    @JvmField val database: DatabaseHolder,
    @JvmField val settings: SettingsStore,
)

/** Holds the icon provider icons are loaded with; it changes when the user picks another icon pack. */
class IconProviderHolder(@Volatile private var provider: IconProvider) {
    fun currentProvider(): IconProvider = provider

    fun setProvider(provider: IconProvider) {
        this.provider = provider
    }
}

/** How big an icon is loaded, in pixels. */
class IconOptions(@JvmField val sizePx: Int)

/** What an icon is loaded into: a bitmap of [config]. */
class IconTarget(@JvmField val config: Bitmap.Config = Bitmap.Config.ARGB_8888)

/**
 * The app's own icon of [item], as the system draws it for launchers: used when no other source
 * gives one. [provider] is the provider the icon is loaded for; [kind] the fallback kind (only
 * the app's own icon exists).
 */
class IconFallback(
    @JvmField val services: IconServices,
    private val item: AppIconItem,
    @JvmField val provider: IconProvider,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    fun load(): Drawable? {
        val context = services.context
        val user = context.getSystemService(UserManager::class.java)!!.getUserForSerialNumber(item.componentKey.serial)
            ?: return null
        val density = context.resources.displayMetrics.densityDpi
        return context.getSystemService(LauncherApps::class.java)!!
            .getActivityList(item.componentKey.packageName, user)
            .firstOrNull { it.componentName == item.componentKey.componentName }
            ?.getIcon(density)
    }
}

/** An item search knows: its title and the package it belongs to. */
abstract class ItemInfo(@JvmField val packageKey: PackageKey, @JvmField val title: String?)

/**
 * An item with extra search entries of its own: a custom entry adds them instead of its package's,
 * and bit 0x80 of [extendedFlags] says its title is searched too. [entries] are its own keywords.
 */
abstract class ExtendedItem(packageKey: PackageKey, title: String?, @JvmField val extendedFlags: Int) :
    ItemInfo(packageKey, title) {
    @JvmField
    val entries: MutableList<String> = ArrayList()

    abstract fun isCustomEntry(): Boolean
}

/**
 * An app as its icon is loaded and searched: its activity ([componentKey]), the stored custom
 * icon it has ([customIconId], or null) and its flags (bit 0x2000: it keeps its original icon).
 */
class AppIconItem(
    @JvmField val componentKey: ComponentKey,
    title: String?,
    @JvmField val customIconId: Long?,
    @JvmField val flags: Int,
) : ItemInfo(PackageKey(componentKey.packageName, componentKey.serial), title)

/** The labels the system gives activities, and the language they are in. */
class LabelProvider(private val context: Context) {
    /** The activity's label, or null when the activity is gone. */
    fun labelFor(component: android.content.ComponentName): String? = try {
        context.packageManager.getActivityInfo(component, 0).loadLabel(context.packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The language the labels are in (the user's first language), as a BCP 47 tag. */
    fun languageTag(): String? = context.resources.configuration.locales.get(0)?.toLanguageTag()
}

/** Which languages need package names as search words. */
object LanguageRules {
    private val NON_LATIN = setOf("ja", "zh", "ko", "ru", "uk", "be", "bg", "sr", "mk", "el", "he", "ar", "fa", "hi", "th", "ka", "hy")

    /** Whether the language tagged [languageTag] writes labels in a non-Latin script, so package names help search. */
    @JvmStatic
    fun appliesTo(languageTag: String?): Boolean {
        val language = languageTag?.substringBefore('-')?.lowercase() ?: return false
        return language in NON_LATIN
    }
}

/** Package lookups. */
object PackageInfoHelper {
    /** The application info of [packageName]; with [includeUninstalled], also of one kept after uninstall. */
    @JvmStatic
    fun applicationInfo(packageManager: PackageManager, packageName: String, includeUninstalled: Boolean): android.content.pm.ApplicationInfo =
        packageManager.getApplicationInfo(packageName, if (includeUninstalled) PackageManager.MATCH_UNINSTALLED_PACKAGES else 0)
}

/** Text comparisons of search. */
object TextMatch {
    /** Whether [first] and [second] are the same text, ignoring case; a null never equals. */
    @JvmStatic
    fun equalsText(first: CharSequence?, second: CharSequence?): Boolean =
        first != null && second != null && first.toString().equals(second.toString(), ignoreCase = true)
}

/**
 * Builds the search keywords of items: their labels, their words, their package names and the
 * extra keywords known for packages ([packageExtras]) or given for all custom entries
 * ([extendedEntries]). Each add is a suspend function for frames that pass themselves as the
 * continuation; they finish at once.
 */
class KeywordCollector(@JvmField val context: Context, @JvmField val labelProvider: LabelProvider) {
    /** Extra keywords by package name. */
    @JvmField
    val packageExtras: MutableMap<String, List<String>> = HashMap()

    /** Keywords every custom entry gets. */
    @JvmField
    val extendedEntries: MutableList<String> = ArrayList()

    /** The search keywords of [item], in the order they were added (IconLoadCoroutine 1); the adds finish at once. */
    @Suppress("UNCHECKED_CAST")
    fun keywordsOf(item: ItemInfo): Set<String?> {
        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        return IconLoadCoroutine(item, this, done).invoke(CoroutineScope(EmptyCoroutineContext), done) as Set<String?>
    }

    /** Adds [text] in lower case and, with [split], each of its words. */
    fun addKeywords(set: MutableSet<String?>, text: String, split: Boolean, continuation: Continuation<*>): Any? {
        addText(set, text, split)
        return Unit
    }

    /** Adds [label] (when there is one) in lower case and, with [split], each of its words. */
    fun addLabel(set: MutableSet<String?>, label: CharSequence?, split: Boolean, continuation: Continuation<*>): Any? {
        if (label != null) addText(set, label.toString(), split)
        return Unit
    }

    private fun addText(set: MutableSet<String?>, text: String, split: Boolean) {
        val lower = text.trim().lowercase()
        if (lower.isEmpty()) return
        set.add(lower)
        if (split) {
            lower.split(WORDS).filter { it.isNotEmpty() }.forEach { set.add(it) }
        }
    }

    companion object {
        private val WORDS = Regex("[^\\p{L}\\p{N}]+")

        /** Adds the keywords every custom entry gets. */
        @JvmStatic
        fun addExtendedEntries(collector: KeywordCollector, set: MutableSet<String?>, continuation: Continuation<*>): Any? {
            collector.extendedEntries.forEach { collector.addText(set, it, false) }
            return Unit
        }

        /** Adds the item's own keywords (those of an [ExtendedItem]). */
        @JvmStatic
        fun addItemEntries(collector: KeywordCollector, set: MutableSet<String?>, item: ItemInfo, continuation: Continuation<*>): Any? {
            if (item is ExtendedItem) item.entries.forEach { collector.addText(set, it, false) }
            return Unit
        }

        /** Adds the parts of [packageName] that name the app, leaving out the common prefixes (com, org, android...). */
        @JvmStatic
        fun addPackageEntries(collector: KeywordCollector, set: MutableSet<String?>, packageName: String, continuation: Continuation<*>): Any? {
            packageName.lowercase().split('.')
                .filter { it.length > 2 && it !in COMMON_PARTS }
                .forEach { set.add(it) }
            return Unit
        }

        /** Adds the extra keywords known for [packageName]. */
        @JvmStatic
        fun addPackageExtras(collector: KeywordCollector, set: MutableSet<String?>, packageName: String, continuation: Continuation<*>): Any? {
            collector.packageExtras[packageName]?.forEach { collector.addText(set, it, false) }
            return Unit
        }

        private val COMMON_PARTS = setOf("com", "org", "net", "android", "app", "apps", "mobile", "google")
    }
}
