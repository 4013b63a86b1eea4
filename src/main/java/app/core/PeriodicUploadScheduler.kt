/*
 * Wraps WorkManager's unique-work calls in suspend functions that report the outcome as a Kotlin
 * Result. Each method waits for WorkManager's future to finish before returning. Coroutine
 * cancellation is rethrown, so a cancelled caller stops and does not get a failure Result. Any
 * other exception is wrapped in UpdateWorkException with the work's tag, logged through
 * ErrorLogger, and returned as a failure.
 */
package app.core

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import dralalio.launcher.util.UpdateWorkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.guava.await

class PeriodicUploadScheduler(private val context: Context) : UploadSettingsHolder {

    /**
     * The WorkManager instance is fetched on first use rather than at construction, and every
     * later call reuses it.
     */
    private val workManagerLazy = lazy { WorkManager.getInstance(context) }

    /**
     * The tag is the unique name, so a second enqueue under the same tag is resolved by the given
     * policy instead of adding a parallel chain.
     */
    suspend fun enqueueUniquePeriodicWork(
        workName: WorkName,
        workRequest: PeriodicWorkRequest,
        policy: ExistingPeriodicWorkPolicy
    ): Result<Unit> {
        return try {
            workManagerLazy.value.enqueueUniquePeriodicWork(
                workName.tag,
                policy,
                workRequest
            ).result.await()
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Catching this in the Exception branch would turn cancellation into an ordinary
            // failure Result, so it is rethrown first.
            throw e
        } catch (e: Exception) {
            UpdateWorkException(
                "Failed to enqueue unique periodic work ${workName.tag}", e
            ).also(ErrorLogger::log).let { Result.failure<Unit>(it) }
        }
    }


    suspend fun enqueueUniqueOneTimeWork(
        workName: WorkName,
        workRequest: OneTimeWorkRequest,
        policy: ExistingWorkPolicy
    ): Result<Unit> {
        return try {
            // A one-element list starts a unique chain holding only this request, and the given
            // policy governs any existing chain under the tag.
            workManagerLazy.value.beginUniqueWork(
                workName.tag, policy, listOf(workRequest),
            ).enqueue().result.await()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UpdateWorkException(
                "Failed to enqueue unique one-time work ${workName.tag}",
                e
            ).also(ErrorLogger::log).let { Result.failure<Unit>(it) }
        }
    }

    /**
     * Cancel work by its name.
     *
     * @param workName - work name from which the tag to cancel the work will be taken.
     * @return Result indicating success or failure.
     */
    suspend fun cancelWork(workName: WorkName): Result<Unit> {
        return try {
            workManagerLazy.value.cancelUniqueWork(
                workName.tag
            ).result.await()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UpdateWorkException(
                "Failed to cancel work ${workName.tag}", e
            ).also(ErrorLogger::log).let { Result.failure<Unit>(it) }
        }
    }

    /**
     * Check if work with [workName] is already scheduled.
     *
     * @return boolean indicating whether work with [workName] is already scheduled or not.
     */
    suspend fun isWorkScheduled(workName: WorkName): Result<Boolean> {
        // With no work infos the result is false; one SUCCEEDED and one ENQUEUED entry give true.
        return try {
            // True whenever at least one work info under the tag has not yet finished.
            Result.success(
                workManagerLazy.value.getWorkInfosForUniqueWork(workName.tag).await()
                    .any { !it.state.isFinished }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UpdateWorkException(
                "Failed to check if work ${workName.tag} is scheduled",
                e
            ).also(ErrorLogger::log).let { Result.failure<Boolean>(it) }
        }
    }
}
