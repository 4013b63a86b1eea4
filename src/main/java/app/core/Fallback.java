package app.core;

import java.util.concurrent.Executor;

/** Runs a fallback step directly on the thread that asks for it. */
public class Fallback implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
