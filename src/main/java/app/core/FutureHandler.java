package app.core;

import java.util.concurrent.Executor;

/**
 * Runs a credential provider's callbacks on the thread that delivers them.
 */
public final class FutureHandler implements Executor {
    private final int kind;

    public FutureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
