package app.core

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.io.File
import java.util.Calendar
import kotlin.reflect.KClass
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Something that reaches the launcher's dependency graph (Koin) through [getKoin]. */
interface KoinAware {
    fun getKoin(): DependencyContainer
}

/** The launcher's dependency graph: Koin, with its scopes. */
class DependencyContainer(val koin: Koin) {
    val scopeRegistry = DependencyScopes(koin)
}

/** The scopes of the dependency graph; [rootScope] holds the application-wide instances. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DependencyScopes(koin: Koin) {
    val rootScope = DependencyScope(koin.scopeRegistry.rootScope)
}

/** One Koin scope: [get] gives the instance bound to a class there. */
class DependencyScope(val scope: Scope) {
    fun get(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
        scope.get<Any>(clazz, qualifier, parameters)

    /** The instance bound to a class here (as [get]). */
    fun resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
        get(clazz, qualifier, parameters)
}

/** The scope a component resolves its dependencies in: the root scope of its graph. */
object ComponentScopes {
    fun scopeOf(component: KoinAware): DependencyScope = component.getKoin().scopeRegistry.rootScope
}

/** A key with its value, e.g. a fragment argument. */
typealias KeyValuePair<A, B> = Pair<A, B>

/** Process-wide helpers: the dependency graph Koin was started with, and argument bundles. */
object Globals {
    fun container(): DependencyContainer = DependencyContainer(GlobalContext.get())

    /** A bundle of the pairs' values (booleans, numbers and strings), under their keys. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is String -> bundle.putString(key, value)
                else -> throw IllegalArgumentException("Unsupported bundle value for \"$key\": ${value.javaClass}")
            }
        }
        return bundle
    }
}

/** Boolean preference switches. */
object PrefToggles {
    /** Flips the boolean preference [key] ([default] when never set) and returns its new value. */
    fun toggle(preferences: SharedPreferences, key: String, default: Boolean): Boolean {
        val enabled = !preferences.getBoolean(key, default)
        preferences.edit().putBoolean(key, enabled).apply()
        return enabled
    }

    /**
     * Flips the boolean preference [key] ([default] when never set) and returns its new value;
     * with [commit] it is written at once instead of in the background.
     */
    fun toggleFlag(preferences: SharedPreferences, key: String, default: Boolean, commit: Boolean): Boolean {
        val enabled = !preferences.getBoolean(key, default)
        val editor = preferences.edit().putBoolean(key, enabled)
        if (commit) editor.commit() else editor.apply()
        return enabled
    }
}

/** Starting activities. */
object ContextUtils {
    /** The options as the bundle startActivity takes. */
    fun toBundle(options: ActivityOptions): Bundle? = options.toBundle()

    /** Starts [intent] from [context] with [options]; returns false when no activity can take it. */
    fun startActivitySafely(intent: Intent, context: Context, options: Bundle?): Boolean {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent, options)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}

/** Android versions the launcher checks for. */
object SdkLevels {
    val isAtLeastR: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** Usage access (UsageStatsManager) exists from Lollipop MR1. */
    val usageAccessAvailable: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
}

/** Small file reads. */
object FileIo {
    fun readText(file: File): String = file.readText()
}

/** Calendar steps. */
object CalendarUtils {
    /** Moves [calendar] back to midnight of its day. */
    fun toStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}

/** The launcher theme a colour family is drawn with. */
object ThemeStyleResolver {
    /** The theme of [family]; every family uses the launcher's theme in this build. */
    fun styleFor(family: Int): Int = R.style.Theme_Launcher
}

/**
 * Opens web pages: [openUrl], and links in text built as `UrlOpener(kind, context, url)` and
 * called with the tapped view (kind 6 opens [url]).
 */
class UrlOpener(val kind: Int, val context: Context, val url: String) : Action {
    override fun invoke(view: Any?): Any? {
        check(kind == 6) { "No url opener $kind" }
        openUrl(context, url)
        return UnitValue.INSTANCE
    }

    companion object {
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            ContextUtils.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null)
        }
    }
}

/** A setting whose value has a stable text form (as remote config gives it). */
interface SerializableSetting {
    val serialized: String
}

/** The info sheet of a debug dialog: an options sheet whose rows show values. */
typealias InfoDialogBuilder = DialogScope

/** Adds a row [title] / [subtitle] under [key]; [mask] drops the arguments as [DialogScope.addOption] does. */
fun DialogScope.addRow(key: Any, title: CharSequence, subtitle: CharSequence?, icon: Any?, action: Any?, selected: Boolean, mask: Int) {
    DialogScope.addOption(this, key, title, subtitle, icon, action, null, selected, false, null, null, mask)
}

/** The onboarding screens a debug command opens on their own. */
typealias GetUsedToItScreen = GetUsedToItFragment
typealias ValuePropScreenerScreen = ValuePropScreenerFragment
typealias ValueExplainerScreen = ValueExplainerFragment

/** The fragments of [this] screen. */
fun HomeActivity.screenManager(): FragmentManager = supportFragmentManager

/** The home page shown now. */
fun HomeActivity.currentPage(): HomePage = HomeScreenController.pageOf(this)

/** A change to a screen's fragments: screens are added over its content, then committed. */
class ScreenTransaction(manager: FragmentManager) {
    private val transaction: FragmentTransaction = manager.beginTransaction()

    fun add(screen: Class<out Fragment>, arguments: Bundle?, tag: String) {
        transaction.add(android.R.id.content, screen, arguments, tag)
    }

    fun addToBackStack() {
        transaction.addToBackStack(null)
    }

    fun commit() {
        transaction.commit()
    }
}

/** The debug theme-sample screen: a sample of the next theme (the current one in this build). */
class NextThemeSampleScreen : Fragment(R.layout.theme_preview_item)

/** The launcher's colour palette repository, under the name the debug commands use. */
typealias ColorPaletteRepository = dralalio.launcher.theming.color_palette.ColorPaletteRepository
