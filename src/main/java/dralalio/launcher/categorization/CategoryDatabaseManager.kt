package dralalio.launcher.categorization

import app.core.CategoryDatabaseDownloader
import app.core.CategoryDatabaseLoader
import app.core.ErrorReporter
import app.core.OutcomeUtils
import app.core.wBaELOSPHgs7UeR3Sw1f5RgRenfFM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Keeps the app-category database: [load] downloads a version of it ([downloader]) and keeps it
 * as [database]; a failed download is reported and the database kept as it was.
 */
class CategoryDatabaseManager(private val downloader: CategoryDatabaseDownloader) {
    @Volatile
    var database: ByteBuffer? = null
        private set

    @Volatile
    var version: Int = 0
        private set

    @Suppress("UNCHECKED_CAST")
    suspend fun load(version: Int) {
        val download = CategoryDatabaseLoader(downloader, version, null, 2) as suspend CoroutineScope.() -> Any?
        val outcome = (coroutineScope { download() } as wBaELOSPHgs7UeR3Sw1f5RgRenfFM<*>).szRaOYk1SsGxRkFQ2p
        val failure = OutcomeUtils.exceptionOrNull(outcome)
        if (failure != null) {
            ErrorReporter.report(failure as? Exception ?: RuntimeException(failure))
            return
        }
        database = outcome as ByteBuffer?
        this.version = version
    }

    companion object {
        /** [load] for frames that pass themselves as [continuation]: COROUTINE_SUSPENDED or Unit. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun load(manager: CategoryDatabaseManager, version: Int, continuation: Continuation<*>): Any? =
            (suspend { manager.load(version) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
