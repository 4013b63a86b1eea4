package app.core;

/**
 * Runs a controller's command on the session's player, by kind; kind 15 runs the command's
 * action.
 */
public final class CommandTask implements Runnable {
    public final ControllerInfo controller;
    public final CommandArgs args;
    public final int kind;

    public CommandTask(ControllerInfo controller, CommandArgs args, int kind) {
        this.controller = controller;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 15) {
            throw new IllegalStateException("No session command " + kind);
        }
        args.action.run();
    }
}
