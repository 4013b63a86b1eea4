package app.core;

import java.util.ArrayDeque;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.YieldKt;

/**
 * The launcher's dispatcher, one of the types the dependency graph hands out to the service bundles
 * ServiceFactory builds. Tasks are queued with {@link #enqueue} and run, in order, by
 * {@link #process}.
 */
public class Dispatcher {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /** Queues task; the next {@link #process} runs it. */
    public void enqueue(Runnable task) {
        synchronized (queue) {
            queue.add(task);
        }
    }

    /**
     * Suspend function: first lets the coroutines already dispatched run (kotlinx's yield), then
     * runs every queued task in order, those queued meanwhile included, and returns how many ran.
     * Its frame is {@link ResumableCall}.
     */
    public Object process(Continuation continuation) {
        ResumableCall frame;
        if (continuation instanceof ResumableCall
                && (((ResumableCall) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCall) continuation;
            frame.stateBits -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall(this, continuation);
        }
        switch (frame.stateBits) {
            case 0:
                ResultUtils.throwOnFailure(frame.result);
                frame.stateBits = 1;
                if (YieldKt.yield(frame) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        int count = 0;
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
            }
            if (task == null) {
                return count;
            }
            task.run();
            count++;
        }
    }

    /** The task as the asynchronous transform a failed future is recovered with. */
    public static Wrapped wrap(Task task) {
        return new Wrapped(task);
    }
}
