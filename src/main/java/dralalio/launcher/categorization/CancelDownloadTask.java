/*
 * Handles a click on the category download dialog's cancel button by cancelling the category
 * download and the deferred load waiting on it. Each click builds a fresh instance bound to the
 * caller's continuation and runs its body at once, without suspending.
 */
package dralalio.launcher.categorization;

import app.core.ButtonClickListener;
import app.core.DeferredLoad;
import app.core.ResultUtils;
import app.core.SuspendLambdaBase;
import app.core.UnitValue;

import kotlin.coroutines.Continuation;

/** The cancel button of the category download dialog: stops the download and the load waiting for it. */
public final class CancelDownloadTask extends SuspendLambdaBase implements ButtonClickListener {
    public final DeferredLoad load;
    public final CategoriesDownloader downloader;

    public CancelDownloadTask(DeferredLoad load, CategoriesDownloader downloader, Continuation completion) {
        super(3, completion);
        this.load = load;
        this.downloader = downloader;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // The new instance carries the caller's completion; Unit is passed as the result, so the
        // body always runs.
        return new CancelDownloadTask(load, downloader, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // This clears the downloader's job before cancelling it, so calling it again does nothing.
        downloader.cancel();
        load.cancel();
        return UnitValue.INSTANCE;
    }
}
