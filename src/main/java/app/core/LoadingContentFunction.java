package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * Content callback of a loading dialog (mode 13): once the progress content is shown, it runs the
 * dialog's work, {@code listener(dialog, contentView)}, in the lifecycle scope of the screen that
 * shows the dialog, so the work stops with that screen.
 */
public final class LoadingContentFunction implements CoroutineFunction {
    public final int mode;
    public final ButtonClickListener listener;

    public LoadingContentFunction(int mode, ButtonClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        View view = (View) contentView;
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner != null) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, 0,
                new LoadingWork(listener, dialog, view, null), 3);
        }
        return UnitValue.INSTANCE;
    }

    /** The work as a coroutine: waits for the listener to finish. */
    static final class LoadingWork extends SuspendLambdaBase implements CoroutineFunction {
        final ButtonClickListener listener;
        final Object dialog;
        final View view;
        int label;

        LoadingWork(ButtonClickListener listener, Object dialog, View view, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.listener = listener;
            this.dialog = dialog;
            this.view = view;
        }

        @Override
        public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
            return new LoadingWork(listener, dialog, view, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((LoadingWork) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultUtils.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                Object done = listener.invoke(dialog, view, this);
                if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
            }
            return UnitValue.INSTANCE;
        }
    }
}
