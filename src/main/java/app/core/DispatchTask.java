package app.core;

public final class DispatchTask implements Runnable {
    public final int phase;
    public final Worker2 worker;

    public DispatchTask(Worker2 worker, int phase) {
        this.phase = phase;
        this.worker = worker;
    }

    @Override
    public final void run() {
        // Phase 0 runs the instance step; any other phase goes through the static handler.
        switch (this.phase) {
            case 0:
                this.worker.process();
                return;
            // Phase is final, so a task always takes the same branch; negative phases also reach
            // the static handler.
            default:
                Worker2.dispatch(this.worker);
                return;
        }
    }
}
