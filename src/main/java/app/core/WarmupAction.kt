/*
 * Packs one of several behaviours into a suspending function over a Scope, selected by an integer
 * kind that is fixed at construction. The public constructors fill the untyped primary and
 * secondary slots: an item and its tracker for kind 2, or an animator and a value holder for a
 * caller-given kind. Invoke casts these slots back according to kind and passes start and end on
 * to the animation spec or to the listeners.
 */
package app.core

class WarmupAction private constructor(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
    val start: Long,
    val end: Long
) : suspend (Scope) -> Unit {

    /**
     * The kind is always 2 here, so invoke takes the else branch.
     */
    constructor(item: Item, tracker: ItemTracker, start: Long, end: Long) :
        this(2, item, tracker, start, end)

    constructor(animator: FloatAnimator, start: Long, end: Long, holder: ValueHolder, kind: Int) :
        this(kind, animator, holder, start, end)

    // Kinds 0 and 1 set the flag and animate to 1f; any other kind processes the item and notifies listeners.
    override suspend fun invoke(scope: Scope) {
        when (kind) {
            0 -> {
                val holder = secondary as ValueHolder
                val index = SharedIndex.current
                holder.value = true
                val animator = primary as FloatAnimator
                animator.animateTo(1f, motionSpec(start, end))
            }
            1 -> {
                val holder = secondary as ValueHolder
                val items = SharedItems.items
                holder.value = true
                val animator = primary as FloatAnimator
                animator.animateTo(1f, motionSpec(start, end))
            }
            else -> {
                val tracker = secondary as ItemTracker
                val range = ItemTracker.keyRange
                val item = primary as Item
                val key = item.key
                // Only keys inside the inclusive key range are processed, but listeners are
                // notified in either case.
                if (range.first <= key && key <= range.last) {
                    tracker.process(item)
                }
                val listeners = tracker.registry.listeners
                if (listeners.isNotEmpty()) {
                    // Listeners are notified from last to first.
                    for (position in listeners.size - 1 downTo 0) {
                        listeners[position].onEvent(2, start, end)
                    }
                }
            }
        }
    }
}
