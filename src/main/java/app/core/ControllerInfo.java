package app.core;

import java.util.Set;

/**
 * A controller connected to a media session: its key and the command codes it may send.
 */
public final class ControllerInfo {
    public final ControllerKey key;
    public final Set<Integer> allowedCommands;

    public ControllerInfo(ControllerKey key, Set<Integer> allowedCommands) {
        this.key = key;
        this.allowedCommands = allowedCommands;
    }
}
