/*
 * Runs one of three suspend tasks, chosen by label and all measured against nowMillis. Label 0
 * purges old rows from several DAOs of a Database and reports success as a Boolean. Label 1 runs a
 * time-based delete on a cache DAO and returns that call's result. Any other label posts an update
 * through a DataBuilder. invoke first calls create to get a fresh instance bound to the given
 * continuation, then runs invokeSuspend on it; the held result object is that task's input,
 * captured at construction for labels 0 and 1 and taken from invoke's argument otherwise.
 */
package app.core;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.database.SQLException;

import dralalio.launcher.savesystem.Database;

public final class CacheCleanupCoroutine extends SuspendLambdaBase implements CoroutineFunction {
    public final int label;
    public Object result;
    public final long nowMillis;

    public CacheCleanupCoroutine(int i, long j, Continuation continuation, Object obj) {
        super(2, continuation);
        this.label = i;
        this.result = obj;
        this.nowMillis = j;
    }

    /**
     * Builds a default-label task; result stays null until create fills it from the argument
     * passed to invoke.
     */
    public CacheCleanupCoroutine(long j, Continuation continuation) {
        super(2, continuation);
        this.label = 2;
        this.nowMillis = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        Unit unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                return ((CacheCleanupCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 1:
                return ((CacheCleanupCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            // The default case drops invokeSuspend's return value and always returns Unit, while
            // labels 0 and 1 pass their result through.
            default:
                ((CacheCleanupCoroutine) create((Continuation) obj2, (ClearInput) obj)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.label) {
            case 0:
                return new CacheCleanupCoroutine(0, this.nowMillis, continuation, (DatabaseHolder) this.result);
            case 1:
                return new CacheCleanupCoroutine(1, this.nowMillis, continuation, (CacheHolder) this.result);
            default:
                // Unlike labels 0 and 1, which copy the captured holder, this case takes its input
                // from the obj argument, which is invoke's first argument cast to ClearInput.
                CacheCleanupCoroutine cacheCleanupCoroutine = new CacheCleanupCoroutine(this.nowMillis, continuation);
                cacheCleanupCoroutine.result = obj;
                return cacheCleanupCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        long j = this.nowMillis;
        Boolean bool = null;
        boolean z = true;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                Database database = ((DatabaseHolder) this.result).database;
                try {
                    // Cutoffs of 365, 90 and 457 days before now
                    long j2 = 31536000000L;
                    // Each cutoff is nowMillis minus an age. For example, with nowMillis
                    // 40,000,000,000 the 365-day cutoff here is 8,464,000,000. Because j2 is
                    // reassigned below, the record, journal and batch deletes all share the
                    // 457-day cutoff.
                    FlowDispatch.execute(database.stockDao().db, false, true, new DeleteBeforeAction(15, j - j2));
                    CacheDao cacheDao = database.cacheDao();
                    FlowDispatch.execute(cacheDao.db, false, true, new DeleteByTimeAction(cacheDao, j - 7776000000L));
                    j2 = 39484800000L;
                    FlowDispatch.execute(database.recordDao().db, false, true, new DeleteBeforeAction(0, j - j2));
                    FlowDispatch.execute(database.journalDao().db, false, true, new DeleteBeforeAction(10, j - j2));
                    FlowDispatch.execute(database.batchDao().db, false, true, new DeleteBeforeAction(2, j - j2));
                    // Runs only after all the dated deletes have succeeded, on the same database
                    // as the AppUseSession delete.
                    FlowDispatch.execute(database.batchDao().db, false, true, new LauncherTask(1));
                    bool = Boolean.TRUE;
                } catch (SQLException e) {
                    ErrorLogger.logError(e);
                }
                // bool stays null only when an SQLException was caught. In that case the method
                // returns false after logging, and any deletes after the failing one are skipped.
                // Other exception types are not caught here.
                if (bool == null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                ResultUtils.throwOnFailure(obj);
                CacheDao cacheDao2 = ((CacheHolder) this.result).cacheDao.cacheDao();
                // Unlike label 0, this call passes true as its first flag and returns
                // FlowDispatch.execute's value directly rather than a Boolean.
                return FlowDispatch.execute(cacheDao2.db, true, true, new DeleteByTimeAction(j, cacheDao2));
            default:
                ResultUtils.throwOnFailure(obj);
                DataBuilder dataBuilder = ((ClearInput) this.result).builder;
                dataBuilder.postUpdate(dataBuilder.uiExecutor, j, 1);
                return UnitValue.INSTANCE;
        }
    }
}
