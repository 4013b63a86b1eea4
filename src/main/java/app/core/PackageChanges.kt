package app.core

import android.content.Context
import android.os.Looper
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import kotlin.coroutines.CoroutineContext

/**
 * How the launcher follows package changes, one for the application: the LauncherApps callback
 * ([ShortcutCallback]) queues the changed packages and starts their updates ([PackageUpdates]),
 * which bring the packages' App rows in line with their launcher activities ([ActionDispatcher]
 * through [ActivityAliasCache.updatePackage]); whoever follows [dispatcher] is told after each
 * update.
 */
class PackageChanges private constructor(context: Context, database: Database) : TaskScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    private val profiles = ProfileHost(context)
    /** Brings one package's App rows in line with its launcher activities ([ActivityAliasCache.updatePackage]). */
    lateinit var aliases: ActivityAliasCache
        private set
    val dispatcher = ActionDispatcher { aliases }
    val callback = ShortcutCallback(context, this, profiles, dispatcher, UserSource(profiles))

    init {
        val shortcuts = ShortcutQueue { keys -> PinnedUpdate(keys, context, this, profiles) }
        val appContext = AppContext(context, profiles, callback, database.itemStore(),
            ShortcutListener(shortcuts) { dispatcher.notifyFollowers() }, database)
        // A row written before the whole table was last marked for an update is written again.
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        aliases = ActivityAliasCache(appContext, ShortcutRepo(database.rowDao()), null,
            prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L), AppEntityDao(database))
        callback.shortcutListener = appContext.shortcutListener
        callback.requestHolder = PackageUpdates(AddParams(context, this, profiles, dispatcher),
            RemoveParams(context, this, profiles, dispatcher), PinnedParams(context, this, profiles, dispatcher))
    }

    companion object {
        private val qualifier = named("package_changes")

        /**
         * The application's package changes, made (and its callback registered, which takes a
         * looper) on the main thread on first use.
         */
        @JvmStatic
        fun of(context: Context): PackageChanges {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return GlobalContext.get().getOrNull(qualifier) ?: runBlocking(Dispatchers.Main) { of(context) }
            }
            val koin = GlobalContext.get()
            return koin.getOrNull(qualifier) ?: PackageChanges(context.applicationContext, koin.get())
                .also { koin.declare(it, qualifier) }
        }
    }
}
