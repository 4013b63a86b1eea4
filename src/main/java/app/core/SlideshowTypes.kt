package app.core

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Lets one holder of a ticket act at a time: [mutex] serialises the actions and only a ticket
 * whose token is [activeToken] may act.
 */
class TokenGuard {
    @JvmField
    val mutex = Mutex()

    @JvmField
    @Volatile
    var activeToken: Any? = null

    /** Hands out a ticket for a new token, which becomes the active one. */
    fun issue(): TokenTicket = TokenTicket(Any()).also { activeToken = it.token }
}

/** A claim to act under a [TokenGuard], valid while [token] is the guard's active token. */
class TokenTicket(@JvmField val token: Any)

/** Runs [block] (a suspend lambda on the scope) in [context] and gives its result (kotlinx's withContext). */
suspend fun switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
    withContext(context, block)

/** The context background loads of the screens run in. */
object WorkerContext {
    @JvmField
    val shared: CoroutineContext = Dispatchers.IO
}

/** Starts [block] in [context] of this scope and gives its pending result (kotlinx's async). */
fun <T> CoroutineScope.startTask(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Deferred<T> =
    async(context, block = block)

/** The result of a started task, once it is there (kotlinx's await). */
suspend fun <T> Deferred<T>.fetch(): T = await()

/**
 * Gives the items of [repository] that a slideshow shows, a copy of them at the time it runs.
 * [completion] is the frame a compiled suspend lambda would complete into; each run starts
 * afresh, so it is not kept. [kind] is the slideshow's load kind; only the item list is loaded.
 */
class ItemListTask(
    private val repository: ImageRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ArrayList(repository.items)
}

/**
 * Loads the image of one slideshow [item]: the one in [cache] when there is one, else from
 * [repository] (and keeps it in [cache] when the cache can be written). [state] is the slideshow the image is for. [completion] is the frame a compiled
 * suspend lambda would complete into; each run starts afresh, so it is not kept. [kind] is the
 * load kind; only image loads exist.
 */
class DispatcherHolder(
    private val repository: ImageRepository,
    @JvmField val state: SlideshowState,
    private val cache: Map<*, *>,
    private val item: ShortcutInfo3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Drawable? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Drawable? =
        cache[item] as? Drawable
            ?: repository.loadImage(item)?.also { (cache as? MutableMap<Any?, Any?>)?.put(item, it) }
}
