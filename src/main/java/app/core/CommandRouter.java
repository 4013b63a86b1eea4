package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes the commands of a media session's controllers to its player: the controllers connected
 * (by key), and which one is sending now ({@link State#current}).
 */
public final class CommandRouter {
    public final Map<ControllerKey, ControllerInfo> controllers = new HashMap<>();
    public final State state = new State();

    /** The connected controller with this key; null when none is. */
    public ControllerInfo lookup(ControllerKey key) {
        return controllers.get(key);
    }

    /** Runs the command task when the controller is connected and may send the command code. */
    public void dispatchCommand(ControllerInfo controller, int commandCode, CommandTask task) {
        if (controller != null && controller.allowedCommands.contains(commandCode)) {
            task.run();
        }
    }

    /** The controller sending now (its {@link ControllerKey}). */
    public static final class State {
        public volatile Object current;
    }
}
