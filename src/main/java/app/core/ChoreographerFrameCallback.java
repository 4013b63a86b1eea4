package app.core;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.ui.platform.AndroidUiFrameClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The coroutine dispatcher of one Looper thread for Compose (Compose's AndroidUiDispatcher, whose
 * constructor Compose keeps private): tasks are posted to the thread's Handler, frame callbacks
 * wait in {@link #callbacks} and run together on the next frame of the thread's Choreographer.
 * {@link #frameClock} is the frame clock of that Choreographer. {@link ThreadLocalProvider} type 0
 * gives each Looper thread one, together with its clock.
 */
public final class ChoreographerFrameCallback extends CoroutineDispatcher implements Choreographer.FrameCallback {
    public static final Companion Companion = new Companion();

    public final Choreographer choreographer;
    public final Handler handler;
    /** The lock that guards {@link #callbacks}. */
    public final Object descriptor = new Object();
    /** Frame callbacks waiting for the next frame. */
    public final List<Choreographer.FrameCallback> callbacks = new ArrayList<>();
    public final MonotonicFrameClock frameClock;
    private boolean frameScheduled;

    public ChoreographerFrameCallback(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.frameClock = new AndroidUiFrameClock(choreographer);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    /** Runs callback on the next frame, unless it is removed from {@link #callbacks} before. */
    public void postFrameCallback(Choreographer.FrameCallback callback) {
        synchronized (descriptor) {
            callbacks.add(callback);
            if (!frameScheduled) {
                frameScheduled = true;
                choreographer.postFrameCallback(this);
            }
        }
    }

    /** Runs the callbacks waiting for this frame. */
    @Override
    public void doFrame(long frameTimeNanos) {
        List<Choreographer.FrameCallback> due;
        synchronized (descriptor) {
            due = new ArrayList<>(callbacks);
            callbacks.clear();
            frameScheduled = false;
        }
        for (Choreographer.FrameCallback callback : due) {
            callback.doFrame(frameTimeNanos);
        }
    }

    /** The dispatcher's companion, which the thread-local initializer names before it builds one. */
    public static final class Companion {
        private Companion() {
        }
    }
}
