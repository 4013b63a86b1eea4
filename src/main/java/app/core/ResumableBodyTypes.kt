package app.core

import android.database.DataSetObservable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ataglance.BasicStyle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The value of a state flow now. */
fun <T> StateFlow<T>.current(): T = value

/** Picks and applies the style of an at-a-glance line: [selectedStyle] is the user's pick, null for none. */
class GlanceStyleController(private val default: BasicStyle) {
    @JvmField
    var selectedStyle: BasicStyle? = null

    private val applied = MutableStateFlow<BasicStyle?>(null)

    /** The style applied now, followed by the line's view. */
    val style: StateFlow<BasicStyle?> get() = applied

    fun currentStyle(): BasicStyle? = applied.value

    fun defaultStyle(): BasicStyle = default

    fun applyStyle(style: BasicStyle) {
        applied.value = style
    }
}

/** The ids of the widgets bound on the device. */
class WidgetIds(@JvmField val ids: IntArray)

/** The widget list: the device's widget [widgetIds]; [observer] tells the list's views of changes. */
class WidgetListModel {
    @JvmField
    var widgetIds: WidgetIds? = null

    @JvmField
    val observer = DataSetObservable()
}

/** An interaction with a component (Compose's Interaction). */
typealias InteractionEvent = Interaction

/** The interactions of a component still in progress. */
typealias InteractionList = MutableList<Interaction>

typealias HoverEnter = HoverInteraction.Enter

typealias HoverExit = HoverInteraction.Exit

typealias FocusGained = FocusInteraction.Focus

typealias FocusLost = FocusInteraction.Unfocus

typealias PressStart = PressInteraction.Press

typealias PressRelease = PressInteraction.Release

typealias PressCancel = PressInteraction.Cancel

/** A state of a page's load. */
abstract class PageLoadState

/** A page is being loaded. */
object LoadingState : PageLoadState()

/** A page has loaded [content]. */
class LoadedState(@JvmField val content: Any?) : PageLoadState()

/** Loads a page with [loader] (forced or not) and keeps its [state]. */
class PageController(private val loader: (Boolean) -> Any?) {
    @JvmField
    val state = MutableStateFlow<PageLoadState?>(null)

    fun reload(force: Boolean) {
        state.value = LoadingState
        state.value = LoadedState(loader(force))
    }
}

/** An analytics event: its [name] and parameters ([extras]). */
class NamedEvent(@JvmField val name: String, @JvmField val extras: Bundle)

/** Hands events on to its [target]. */
class EventForwarder(@JvmField val target: Any)

/** Whether the measurement service is off. */
class ServiceSettings(@JvmField val disabled: Boolean)

/** Runs measurement commands one after another, away from the caller. */
class MeasurementService {
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun post(command: Runnable) {
        executor.execute(command)
    }
}

/** What hosts the measurement [service]. */
class MeasurementHost(@JvmField val service: MeasurementService)

/** A measurement session, on its [host]. */
class MeasurementSession(@JvmField val host: MeasurementHost)

/** Sends analytics events to the measurement service, unless its [component]'s settings turn it off. */
class AnalyticsEventDispatcher(@JvmField val component: ComponentHolder, @JvmField val session: MeasurementSession)

/**
 * Logs the analytics event [name] with [parameters] when run ([service] runs it; [origin] names
 * where it came from, null for the app; [immediate] is accepted for the command's shape).
 */
class ServiceCommand(
    @JvmField val service: MeasurementService,
    @JvmField val origin: String?,
    @JvmField val name: String,
    @JvmField val parameters: Bundle,
    @JvmField val immediate: Boolean,
) : Runnable {
    override fun run() {
        Analytics.logEvent(parameters, name)
    }
}

/** A producer coroutine with its channel (kotlinx's ProducerScope). */
typealias ChannelProducer = ProducerScope<Any?>

/** Sent in place of null, which a channel can't carry; the receiver turns it back into null. */
object NullSurrogate {
    @JvmField
    val VALUE: Any = Any()
}

/** An entry of a status report. */
open class StatusEntry

/** An entry reporting an error. */
class ErrorEntry(@JvmField val error: Throwable?) : StatusEntry()

/** A status report: its [entries]. */
class StatusUpdate(@JvmField val entries: List<StatusEntry>)

/** Shows whether there is an error ([hasError]); [registry]'s listeners follow it. */
class ErrorIndicator {
    @JvmField
    var hasError = false

    @JvmField
    val registry = ListenerRegistry()
}

/** Checks of listeners. */
object ListenerSupport {
    /** Throws when [listener] is null. */
    @JvmStatic
    fun verify(listener: Any?) {
        requireNotNull(listener) { "Listener is null" }
    }
}

/** Shows a fraction (0 to 1) on a progress bar. */
fun ProgressBar.setFraction(fraction: Float) {
    progress = (fraction.coerceIn(0f, 1f) * max).toInt()
}

/** The progress bar a progress is shown on. */
class ProgressBinding(@JvmField val indicator: ProgressBar)

/** A screen of a navigation back stack. */
open class NavScreen

/** A screen shown over others; [mode] 1 is dismissed when its page goes away. */
class ModalScreen(@JvmField val mode: Int) : NavScreen()

/** What owns a [navigator]. */
class NavigationOwner(@JvmField val navigator: Navigator)

/** Stack reads. */
object StackUtils {
    /** The top (last) element of [stack], or null when it is empty. */
    @JvmStatic
    fun peek(stack: List<*>): Any? = stack.lastOrNull()
}

/** A page of a navigation [owner]; [dismiss] closes its modal screen. */
class PageHost(@JvmField val owner: Any) {
    fun dismiss() {
        val stack = (owner as NavigationOwner).navigator.backStack
        if (stack.isNotEmpty()) stack.removeAt(stack.size - 1)
    }
}

/** What shows a [recyclerView]. */
class RecyclerHost(@JvmField val recyclerView: RecyclerView)

/** What a page shows: [target]. */
class PageTarget(@JvmField val key: String)

/** A page of a list of pages: its [target]. */
class PageInfo(@JvmField val target: PageTarget)

/** A list adapter of pages; [items] are shown, [notifyItemsChanged] redraws them. */
abstract class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: List<PageInfo> = emptyList()

    override fun getItemCount(): Int = items.size

    fun notifyItemsChanged() {
        notifyDataSetChanged()
    }
}

/** The category of content a page loads. */
enum class Category { GENERAL }

/**
 * Loads the content of a page ([info]) with [source] into [content]; with [pendingReset], the
 * content shown is dropped before the next load.
 */
class PageLoader(private val source: (String, Category) -> List<Any?>) {
    @JvmField
    var info: PageInfo? = null

    @JvmField
    var pendingReset = false

    @JvmField
    val content = MutableStateFlow<List<Any?>>(emptyList())

    fun reset() {
        content.value = emptyList()
    }

    fun load(key: String, category: Category) {
        content.value = source(key, category)
    }
}

/** A load that succeeded with [items]. */
class LoadSuccess(items: List<ShortcutInfo3>, color: Int) : LoadResult(items, color)

/** Shared state flags. */
object StateFlags {
    /** No flag set. */
    @JvmField
    val mask = 0
}

/** The window insets a view tree was given. */
class InsetsState(@JvmField val current: WindowInsetsCompat) {
    companion object {
        /** The insets of [typeMask] (WindowInsetsCompat.Type) in [state]. */
        @JvmStatic
        fun resolve(state: InsetsState, typeMask: Int): Insets = state.current.getInsets(typeMask)
    }
}

/** Told of new insets: the resolved ones and the source's state. */
fun interface InsetsUpdateListener {
    fun onUpdate(insets: Insets, state: Any?)
}

/** Takes the whole insets. */
fun interface PrimaryTarget {
    fun apply(insets: WindowInsetsCompat)
}

/** A view padded by the resolved insets. */
class BoundTarget(@JvmField val view: View)

/** Where insets go: the [primary] target takes all, [targets] are padded. */
class InsetsDispatcher(@JvmField val primary: Any) {
    @JvmField
    val targets = ArrayList<BoundTarget>()
}

/** Distributes insets: told [listener], the [source] of state, and the [dispatcher] of targets. */
class InsetsController(
    @JvmField val listener: InsetsUpdateListener?,
    @JvmField val source: StateFlow<Any?>,
    @JvmField val dispatcher: InsetsDispatcher,
)

/** What holds the insets [controller] (null before the views are bound). */
class InsetsHost(@JvmField var controller: InsetsController? = null)

/** Updates views from insets. */
object ViewUpdates {
    /** Pads [view] by [insets]. */
    @JvmStatic
    fun apply(view: View, insets: Insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }
}
