package app.core;

import androidx.compose.ui.Modifier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The node of a {@link KeyedState} element: while attached it runs its factory, a suspend block
 * on the node's coroutine scope (cancelled when the node detaches). tag is the kind of state the
 * block keeps; a new factory given while attached replaces the running block.
 */
public final class KeyedStateNode extends Modifier.Node {
    public int tag;
    public CoroutineFunction factory;
    private Job job;
    private CoroutineFunction started;

    @Override
    public void onAttach() {
        start();
    }

    @Override
    public void onDetach() {
        job = null;
        started = null;
    }

    @Override
    public void onReset() {
        restart();
    }

    /** Runs the current factory again if it is not the one running. */
    public void restart() {
        if (isAttached() && started != factory) {
            if (job != null) {
                job.cancel(null);
            }
            start();
        }
    }

    private void start() {
        started = factory;
        if (factory != null) {
            job = BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, factory);
        }
    }
}
