package app.core

import androidx.dynamicanimation.animation.SpringAnimation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Kotlin's [DurationUnit], under the name durations are built with. */
typealias TimeScale = DurationUnit

/** Builds Kotlin durations from a count and a unit. */
object DurationConverter {
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}

/** Moves a spring animation to [position] (SpringAnimation.animateToFinalPosition). */
fun SpringAnimation.animateTo(position: Int) = animateToFinalPosition(position.toFloat())

/** Pages of bytes, kept by index; written and read on [dispatcher]. */
class PageStore(@JvmField val dispatcher: CoroutineDispatcher) {
    @JvmField
    val pages: MutableMap<Int, ByteArray> = ConcurrentHashMap()
}

/** Reads the pages of a [store]: [current] is the page loaded last. */
class PageSource(@JvmField val store: PageStore) {
    @JvmField
    @Volatile
    var current: ByteArray? = null

    companion object {
        /** Loads page [index] of [source]'s store into [PageSource.current] (null when it has none). */
        @JvmStatic
        fun loadPage(source: PageSource, index: Int) {
            source.current = source.store.pages[index]
        }
    }
}

/**
 * Writes the remaining bytes of [buffer] as page [index] of [store]. [completion] is the frame a
 * compiled suspend lambda would complete into; each run starts afresh, so it is not kept.
 */
class PageWriteTask(
    private val buffer: ByteBuffer,
    private val store: PageStore,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = buffer.duplicate()
        val bytes = ByteArray(source.remaining())
        source.get(bytes)
        store.pages[index] = bytes
    }
}

/** Gives the stream of values of a list at a step (a page of it). */
fun interface ListProvider {
    fun values(step: Int): Flow<Any?>
}

/** Holds the value collected last from a [ListProvider]. */
class FlowHolder {
    @JvmField
    @Volatile
    var value: Any? = null
}

/** Runs suspend blocks in a scope of their own, which ends when all they started has ended. */
object ScopeRunner {
    suspend fun runScoped(block: suspend (CoroutineScope) -> Unit) = coroutineScope { block(this) }
}

/**
 * Collects [provider]'s values at [step] into [holder], running [body] (a suspend lambda on the
 * scope) after each value. [completion] is the frame a compiled suspend lambda would complete
 * into; each run starts afresh, so it is not kept.
 */
class FlowCollectorTask(
    private val step: Int,
    private val provider: ListProvider,
    private val body: CoroutineFunction,
    private val holder: FlowHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        provider.values(step).collect { value ->
            holder.value = value
            (body as suspend (CoroutineScope) -> Any?).invoke(scope)
        }
    }
}

/** Loads the entries of items and hands them to a [LoadAction]. */
fun interface ItemProvider {
    fun loadItems(items: List<*>, consumer: LoadAction)
}

/**
 * Takes the entries an [ItemProvider] loaded for [loader]'s step [step]: they become the loader's
 * entries, and the loader is marked loaded and told. [kind] 0 replaces the entries; any other kind
 * appends them.
 */
class LoadAction(private val loader: ItemLoader, @JvmField val step: Int, private val kind: Int) {
    fun accept(entries: List<*>) {
        loader.entries = if (kind == 0) ArrayList(entries) else ArrayList(loader.entries).apply { addAll(entries) }
        loader.loaded = true
        loader.notifyLoaded()
    }
}
