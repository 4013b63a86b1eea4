package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda launched on a purchase's scope; kind 17 goes on with the purchase after the
 * email notice by handing the {@link PurchaseFlow} to the continue callback. Kind 28 is the task
 * of a {@link SaveSystemProvider}'s request on the database: it answers whether the database is
 * open. Kind 25 (the theme editor's font entry) opens the font chooser for the edited theme and
 * its palette.
 */
public final class ColorLoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final PurchaseFlow flow;
    public final ActionFunction callback;
    public final int kind;
    public final SaveSystemProvider provider;

    public ColorLoadTask(PurchaseFlow flow, ActionFunction callback, Continuation completion, int kind) {
        super(2, completion);
        this.flow = flow;
        this.callback = callback;
        this.provider = null;
        this.kind = kind;
    }

    public ColorLoadTask(SaveSystemProvider provider, Continuation completion, int kind) {
        super(2, completion);
        this.flow = null;
        this.callback = null;
        this.provider = provider;
        this.kind = kind;
    }

    /** Kind 25: the theme editor's font chooser and the values it opens for. */
    public dralalio.launcher.text.FontChooserDelegate fontChooser;
    public ParallelRequests requests;

    public ColorLoadTask(dralalio.launcher.text.FontChooserDelegate fontChooser, ParallelRequests requests, Continuation completion, int kind) {
        this((PurchaseFlow) null, (ActionFunction) null, completion, kind);
        this.fontChooser = fontChooser;
        this.requests = requests;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        if (provider != null) {
            return new ColorLoadTask(provider, completion, kind);
        }
        ColorLoadTask task = new ColorLoadTask(flow, callback, completion, kind);
        task.fontChooser = fontChooser;
        task.requests = requests;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ColorLoadTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 28) {
            return ((androidx.room.RoomDatabase) provider.source).isOpen();
        }
        if (kind == 25) {
            fontChooser.open(requests.load());
            return kotlin.Unit.INSTANCE;
        }
        callback.invoke(flow);
        return kotlin.Unit.INSTANCE;
    }
}
