package app.core

import android.animation.TimeInterpolator
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CopyOnWriteArrayList

// The themes screen's carousel: its scroll listener's types and the auto-scroll of CoroutineTask 18.

/** Hears a RecyclerView's scrolling (RecyclerView.OnScrollListener). */
abstract class RecyclerScrollListener : RecyclerView.OnScrollListener()

/** A launched job as it is kept to be cancelled (held as a [PendingUpdateJob]). */
class LaunchedJob(job: Job) : PendingUpdateJob() {
    init {
        this.job = CancellableJob(job)
    }
}

/** Items shown in a list: [count] of them, read with [get]; [submit] replaces them. */
class CountedItems {
    private val items = CopyOnWriteArrayList<Any?>()

    @JvmField
    @Volatile
    var count: Int = 0

    operator fun get(index: Int): Any? = items[index]

    fun submit(values: List<Any?>) {
        items.clear()
        items.addAll(values)
        count = items.size
    }
}

/** The layout manager of carousels: a horizontal list that tells a view's position ([positionOf]). */
open class RecyclerLayoutManager(context: android.content.Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    fun positionOf(view: View): Int = getPosition(view)
}

/** Snaps a carousel to the item nearest its centre (LinearSnapHelper). */
open class SnapHelperBase : LinearSnapHelper()

/** Measures views along a carousel's axis. */
class AxisHelper(private val helper: OrientationHelper) {
    /** The view's size along the axis, with its decorations and margins. */
    fun decoratedSize(view: View): Int = helper.getDecoratedMeasurement(view)
}

/** The themes carousel's snapping: the distance to snap a view and the axis it measures on. */
class ThemeSnapHelper : SnapHelperBase() {
    fun distanceToSnap(layoutManager: RecyclerView.LayoutManager, view: View): IntArray =
        calculateDistanceToFinalSnap(layoutManager, view) ?: intArrayOf(0, 0)

    fun axisHelper(layoutManager: RecyclerView.LayoutManager): AxisHelper =
        AxisHelper(OrientationHelper.createHorizontalHelper(layoutManager))
}

/** A curve that shapes how far items shrink away from the centre. */
fun interface ScaleCurve : TimeInterpolator

/** The scaling curves. */
object ScaleCurves {
    /** Fast out, slow in ([Easings.DEFAULT]). */
    @JvmField
    val standard = ScaleCurve { Easings.DEFAULT.getInterpolation(it) }
}

/** How the themes carousel is shown: how big its items are ([itemScale]). */
class ThemeListConfig(@JvmField val itemScale: Float)

/** The items of the themes carousel ([items]). */
open class ThemesListModel {
    @JvmField
    val items = CountedItems()
}

/**
 * The themes screen's state: its carousel items, how they are shown ([displayConfig]) and the
 * scroll state; the style picked ([selectedStyle], null: all) and the previews made so far.
 */
class ThemesViewModel : ThemesListModel() {
    @JvmField
    val displayConfig = MutableStateFlow(ThemeListConfig(1f))

    @JvmField
    @Volatile
    var selectedStyle: ThemeStyle? = null

    @JvmField
    val previews: MutableMap<ThemeEntry, android.graphics.Bitmap> = java.util.concurrent.ConcurrentHashMap()

    @JvmField
    val scrollState = ConsentFlow(RecyclerView.SCROLL_STATE_IDLE)
}

/** A theme that can be applied. */
class ApplicableTheme : PreviewTag()

/** A theme only Pro users can apply. */
class ProOnlyTheme : PreviewTag()

/** A theme whose icon pack is not installed. */
class MissingIconPackTheme : PreviewTag()

/** Colour blending. */
object ColorMath {
    /** [from] blended towards [to] by [fraction] (0: [from], 1: [to]). */
    @JvmStatic
    fun blend(fraction: Float, from: Int, to: Int): Int = ColorUtils.blendARGB(from, to, fraction)
}

/** The change of the themes screen when another theme is centred: its views move to their new state. */
class ThemeTransition {
    fun start(list: RecyclerView?) {
        val root = list?.rootView as? android.view.ViewGroup ?: return
        TransitionManager.beginDelayedTransition(root, AutoTransition())
    }
}

/** A snapping list: its [snapHelper] and layout manager. */
class SnapPagerHost(@JvmField val snapHelper: SnapHelperBase, private val layoutManager: RecyclerLayoutManager) {
    fun layoutManager(): RecyclerLayoutManager = layoutManager
}

/** The position a pager shows. */
class CarouselPager(private val list: RecyclerView) {
    fun currentPosition(): Int {
        val manager = list.layoutManager as? LinearLayoutManager ?: return 0
        val first = manager.findFirstCompletelyVisibleItemPosition()
        return if (first != RecyclerView.NO_POSITION) first else manager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }
}

/** The carousel's scrolling: the job moving it on by itself ([pendingJob]) and where it is ([pager]). */
class ListScrollController(@JvmField val pager: CarouselPager) {
    @JvmField
    var pendingJob: PendingUpdateJob? = null
}

/** The items of a carousel adapter. */
class CarouselAdapter {
    @JvmField
    val items = CountedItems()
}

/** What a carousel scrolls in: its [scope] and [adapter]; it moves on by itself after [autoScrollDelay]. */
class ScrollHost(@JvmField val scope: CoroutineScope, @JvmField val adapter: CarouselAdapter) {
    companion object {
        /** How long the carousel rests before it moves on, in milliseconds. */
        @JvmField
        val autoScrollDelay: Long = 5_000L
    }
}
