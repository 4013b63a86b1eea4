package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Interrupts the thread running a blocking call when the call's job is cancelled, and clears that
 * interrupt when the call ends (what kotlinx.coroutines' runInterruptible does through its
 * non-public ThreadState). States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
 */
public final class CompletionHandler implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<CompletionHandler> STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CompletionHandler.class, "state");

    private volatile int state;
    private final Thread targetThread = Thread.currentThread();
    /** The job's completion registration, removed once the call ends. */
    public DisposableHandle handle;

    /** Throws for a state the call cannot be in. */
    public static void fail(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** Called when the job is cancelled: interrupts the thread if the call is still working. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current != 0) {
                return Unit.INSTANCE;
            }
            if (STATE_UPDATER.compareAndSet(this, 0, 2)) {
                targetThread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Ends the call: removes the registration, or, if the job was cancelled meanwhile, waits for
     * the interrupt to be delivered and clears it so it does not leak out of the call.
     */
    public void dispose() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE_UPDATER.compareAndSet(this, 0, 1)) {
                    DisposableHandle registration = handle;
                    if (registration != null) {
                        registration.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                fail(current);
            }
        }
    }
}
