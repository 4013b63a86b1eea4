package app.core;

import java.util.concurrent.Executor;

/** The executor used where no other is given: it runs each task at once on the calling thread. */
public final class Fallback implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
