package app.core;

import java.util.concurrent.atomic.AtomicLong;

/** Hands out fresh ids for list entries made on the fly, counting up from 0. */
public final class IdGenerator {
    public static final AtomicLong nextId = new AtomicLong();

    private IdGenerator() {
    }
}
