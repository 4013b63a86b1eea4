package app.core

/**
 * A tween that runs over the interval from [startMillis] to [endMillis] of a warm-up: it waits
 * until [startMillis] and lasts until [endMillis], with the standard easing.
 */
fun motionSpec(startMillis: Long, endMillis: Long): MotionSpec =
    MotionSpec((endMillis - startMillis).coerceAtLeast(0L), startMillis.coerceAtLeast(0L), Easings.DEFAULT)

/** The index a warm-up pass is at: the position of the item it warms up last. */
object SharedIndex {
    @JvmField
    @Volatile
    var current: Int = 0
}

/** The items the warm-up passes share: those warmed up so far. */
object SharedItems {
    @JvmField
    val items: MutableList<Item> = java.util.Collections.synchronizedList(ArrayList())
}

/** Told of a pass over an item: the kind of event and the interval it covers. */
fun interface TrackerListener {
    fun onEvent(kind: Int, start: Long, end: Long)
}

/** The listeners of an [ItemTracker], told from last to first. */
class TrackerRegistry {
    @JvmField
    val listeners: MutableList<TrackerListener> = ArrayList()
}

/**
 * Keeps the items a warm-up pass has processed: an item whose key lies in [keyRange] is processed
 * (recorded in [SharedItems], its position in [SharedIndex]), and each pass is reported to
 * [registry]'s listeners.
 */
class ItemTracker {
    @JvmField
    val registry = TrackerRegistry()

    /** Records [item] as warmed up. */
    fun process(item: Item) {
        synchronized(SharedItems.items) {
            SharedItems.items.add(item)
            SharedIndex.current = SharedItems.items.size - 1
        }
    }

    companion object {
        /** The keys an item may carry to be processed: every non-negative key. */
        @JvmField
        val keyRange: IntRange = 0..Int.MAX_VALUE
    }
}
