package app.core;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A dialog on screen, as its button and text callbacks receive it: the context it is shown in,
 * its content view (null when it has none), {@link #apply()} to close it and {@link #await} to
 * wait until it is fully shown.
 */
public class DelayProvider {
    public final Context context;
    public final View contentView;
    private final Runnable close;
    private final CompletableDeferred<Unit> shown = CompletableDeferredKt.CompletableDeferred(null);

    public DelayProvider(Context context, View contentView, Runnable close) {
        this.context = context;
        this.contentView = contentView;
        this.close = close;
    }

    /** Closes the dialog. */
    public void apply() {
        close.run();
    }

    /** Called by the dialog once it is shown; resumes everyone waiting in {@link #await}. */
    public void onShown() {
        shown.complete(Unit.INSTANCE);
    }

    /** Suspends until the dialog is shown (returns at once if it already is). */
    public Object await(Continuation<? super Unit> continuation) {
        return shown.await(continuation);
    }
}
