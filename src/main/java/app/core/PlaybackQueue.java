package app.core;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * A queue of requests run on its own looper thread: {@link #pending} counts the requests handed
 * to it and not yet released, {@link #postTask} runs a message's block on the thread and keeps
 * the message's kind in {@link #result}, and {@link #handled} lists the requests whose block ran.
 */
public final class PlaybackQueue {
    /** The {@link HandlerThreadHolder} whose thread runs the queue. */
    public final Object handlerThread;
    private final Handler handler;
    public int pending;
    public Object result;
    public final List<Integer> handled = new ArrayList<>();

    public PlaybackQueue(HandlerThreadHolder handlerThread) {
        this.handlerThread = handlerThread;
        this.handler = new Handler(handlerThread.handlerThread.getLooper());
    }

    public void postTask(Message message) {
        result = message.what;
        handler.post(message);
    }

    /** The request's hold on the queue ends. */
    public void release(int requestId) {
        if (pending > 0) {
            pending--;
        }
    }
}
