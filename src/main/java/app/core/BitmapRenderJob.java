/*
 * Coroutine body that, when run in a scope, starts two child coroutines in that same scope: one
 * built from the cache key, cache name and flags, and one built from the bitmap with the same
 * config and flags. invoke first copies the job through create, which stores the scope in L$0. It
 * then runs invokeSuspend on that copy, which reads the scope back and launches both children
 * without waiting for them.
 */
package app.core;

import kotlin.Unit;

import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class BitmapRenderJob extends SuspendLambdaBase implements CoroutineFunction {
    public final AppScope dispatcher;
    public final String cacheKey;
    public final String cacheName;
    public final boolean recycle;
    public final MediaPlayerCard config;
    public final boolean mutable;
    public final Bitmap bitmap;
    /**
     * Holds the receiver scope given to create; invokeSuspend casts it back, so create must run
     * before invokeSuspend.
     */
    public Object L$0;

    public BitmapRenderJob(AppScope dispatcher, String cacheKey, String cacheName, boolean recycle, MediaPlayerCard config, boolean mutable, Bitmap bitmap, Continuation continuation) {
        // Arity 2 counts the receiver scope plus the continuation.
        super(2, continuation);
        this.dispatcher = dispatcher;
        this.cacheKey = cacheKey;
        this.cacheName = cacheName;
        this.recycle = recycle;
        this.config = config;
        this.mutable = mutable;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CoroutineScope scope = (CoroutineScope) receiver;
        BitmapRenderJob job = (BitmapRenderJob) create((Continuation) continuation, scope);
        Unit unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        BitmapRenderJob b = new BitmapRenderJob(dispatcher, cacheKey, cacheName, recycle, config, mutable, bitmap, continuation);
        b.L$0 = receiver;
        return b;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) L$0;
        // Rethrows when the resumed result is a failure, before either child is launched.
        ResultUtils.throwOnFailure(result);
        CoroutineLauncher.launch(scope, null, 0, new RenderSuspend(dispatcher, cacheKey, cacheName, recycle, config, mutable, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new BitmapSuspend(bitmap, config, dispatcher, recycle, mutable, null), 3);
        return UnitValue.INSTANCE;
    }
}
