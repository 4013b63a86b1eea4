package app.core;

import java.util.concurrent.CountDownLatch;

/** Holds a latch that waiters block on until it is counted down. */
public final class LatchHolder {
    public final CountDownLatch latch;

    public LatchHolder(CountDownLatch latch) {
        this.latch = latch;
    }
}
