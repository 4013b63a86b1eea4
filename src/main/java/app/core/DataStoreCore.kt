package app.core

import androidx.datastore.core.DataStore

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A DataStore whose value lives in [file], read and written through [serializer] (the library's
 * DataStoreImpl, internal to it). [stateHolder] caches the state last read or written; updates are
 * queued on [writeActor] and run one at a time in [scope]. [data] is CoroutineBody 14 and
 * [updateData] CoroutineBody 15.
 */
class DataStoreCore(
    private val file: File,
    private val serializer: Serializer,
    val scope: Scope,
) : DataStore<Any?> {
    val stateHolder = StoreStateCache()

    val writeActor = WriteActor(
        scope,
        { cause -> if (cause != null) stateHolder.update(FinalState(cause)) },
        { message -> handleUpdate(message as UpdateMessage) },
    )

    private val collectorLock = Mutex()
    private val stateLock = Mutex()
    private var collectors = 0
    private var collectorJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    override val data: Flow<Any?> = flow(CoroutineBody(this, null, 14) as suspend FlowCollector<Any?>.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
        val function = transform as Function2<Any?, Any?, Any?>
        val body = CoroutineBody(this, CoroutineFunction { value, continuation -> function.invoke(value, continuation) }, null, 15)
        return withContext(EmptyCoroutineContext, body as suspend CoroutineScope.() -> Any?)
    }

    /** The current state: the cached value, or the file read into the cache (StoreBlock 2). */
    suspend fun readState(): StoreState {
        return stateLock.withLock {
            val current = stateHolder.current()
            if (current is DataState || current is FinalState) {
                return current
            }
            val state = try {
                DataState(read(), 0)
            } catch (e: Throwable) {
                ReadErrorState(e, -1)
            }
            stateHolder.update(state)
            state
        }
    }

    /** Counts a collector of [data] in; the first one starts reading the stored value (StoreBlock 0). */
    suspend fun incrementCollector() {
        collectorLock.withLock {
            collectors++
            if (collectors == 1) {
                collectorJob = scope.launch { readState() }
            }
        }
    }

    /** Counts a collector of [data] out; after the last one a read still running is cancelled (StoreCompletionBlock 1). */
    suspend fun decrementCollector() {
        collectorLock.withLock {
            collectors--
            if (collectors == 0) {
                collectorJob?.cancel()
                collectorJob = null
            }
        }
    }

    /** Runs one queued update and completes its ack with the new value or the failure. */
    private suspend fun handleUpdate(update: UpdateMessage) {
        update.ack.completeWith(runCatching {
            val current = stateHolder.current()
            // A read failure the caller has not seen yet is reported as is; one it saw is retried.
            if (current is ReadErrorState && current !== update.lastState) {
                throw current.error
            }
            when (val state = readState()) {
                is DataState -> transformAndWrite(state, update)
                is ReadErrorState -> throw state.error
                is FinalState -> throw state.error
                else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        })
    }

    /** Runs the update's transform in the caller's context and writes its answer when it differs. */
    private suspend fun transformAndWrite(current: DataState, update: UpdateMessage): Any? {
        val newValue = withContext(update.callerContext) { update.transform.call(current.value) }
        if (newValue != current.value) {
            stateLock.withLock {
                write(newValue)
                stateHolder.update(DataState(newValue, current.version + 1))
            }
        }
        return newValue
    }

    private suspend fun read(): Any? = try {
        FileInputStream(file).use { serializer.readFrom(it) }
    } catch (e: FileNotFoundException) {
        if (file.exists()) {
            throw e
        }
        serializer.defaultValue
    }

    /** Writes [value] to a scratch file first, so a failed write leaves the old value in place. */
    private suspend fun write(value: Any?) {
        file.absoluteFile.parentFile?.mkdirs()
        val scratch = File(file.absolutePath + ".tmp")
        SyncingFileWriter(scratch, serializer).writeTo(value)
        if (!scratch.renameTo(file)) {
            throw IOException("Unable to rename $scratch to $file")
        }
    }
}
