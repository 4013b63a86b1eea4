/*
 * Builds a `WallpaperStateEntity` from the request's attempt and key and a path fetched from
 * `source`. It then writes that entity through `source.dao` and returns the outcome in a
 * `ResultBox`. It runs as a resumable state machine: `stateIndex` records which suspension point
 * to resume from. `attempt` and `key` live in fields so they survive the path fetch. A
 * `SQLiteException` becomes a failure wrapped as `PersistenceError.DatabaseError`, while any other
 * throwable propagates.
 */
package app.core

import android.database.sqlite.SQLiteException
import kotlin.coroutines.Continuation

import dralalio.launcher.theming.wallpaper.WallpaperException

class WallpaperPersistCoroutine(
    val request: WallpaperSuccess,
    val source: WallpaperSource,
    continuation: Continuation<*>?
) : SuspendLambdaBase(2, continuation), CoroutineFunction {

    var attempt: Int = 0
    var resultCompanion: ResultBox.Companion? = null
    var key: String? = null
    /**
     * 0 is a fresh start, 1 waits for the path and 2 waits for the database write.
     */
    var stateIndex: Int = 0

    /**
     * Creates a fresh instance through `create` and runs it from state 0 with a Unit result.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>, receiver as ScopeReceiver)
            as WallpaperPersistCoroutine).invokeSuspend(Result.success(UnitValue.INSTANCE))

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        WallpaperPersistCoroutine(request, source, completion)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any = UnitValue.INSTANCE
        val source = this.source
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var entity: WallpaperStateEntity? = null

        when (stateIndex) {
            0 -> {
                ResultUtils.throwOnFailure(result)

                val attempt = request.attempt
                val key = request.key
                // Stored in fields before `fetchPath` because a suspended fetch resumes in branch
                // 1, which reads them back from the fields.
                this.key = key
                this.attempt = attempt
                this.stateIndex = 1

                val path = WallpaperSource.fetchPath(source, this)
                // The suspended marker means the path arrives later through `invokeSuspend` with
                // `stateIndex` 1.
                if (path === suspended) return suspended

                entity = WallpaperStateEntity(path as String, attempt, key)
            }

            1 -> {
                val attempt = this.attempt
                val key = this.key
                ResultUtils.throwOnFailure(result)
                // On resume, `result` carries the fetched path.
                entity = WallpaperStateEntity(result.getOrThrow() as String, attempt, key)
            }

            // Resumed after the database write.
            2 -> {}

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            // The entity is null only when resuming in state 2, where `result` is the write's
            // outcome; rethrowing it lets the catch below handle a `SQLiteException`.
            if (entity == null) {
                ResultUtils.throwOnFailure(result)
            } else {
                val dao = source.dao
                // The saved values are no longer needed, and `stateIndex` 2 makes a resume skip
                // rebuilding the entity.
                this.key = null
                this.resultCompanion = ResultBox.Companion
                this.attempt = 0
                this.stateIndex = 2

                val stored = DatabaseCalls.runSuspending(
                    this,
                    dao.database,
                    false,
                    true,
                    DaoBlock(3, dao, entity)
                )
                // A write that finishes without suspending falls through with `outcome` still
                // Unit.
                if (stored === suspended) return suspended
            }
        } catch (e: Throwable) {
            // Subclasses such as `SQLiteConstraintException` also count as `SQLiteException` and
            // become a failure outcome.
            if (e !is SQLiteException) {
                throw e
            }
            outcome = ResultFactory.failure(ResultBox.Companion, e)
        }

        // Database failures are reported as persistence errors.
        val error = ResultHelper.exceptionOrNull(outcome)
        if (error != null) {
            outcome = ResultFailure(WallpaperException.PersistenceError.DatabaseError(error))
        }
        // On success the box holds Unit; the value returned by the write is not kept.
        return ResultBox(outcome)
    }
}
