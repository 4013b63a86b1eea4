package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The inside of a media session's player wrapper: its listeners, the queue their events go
 * through and the router of the controllers' commands.
 */
public final class PlayerCore {
    public final List<Object> listeners = new ArrayList<>();
    public final PlayerEventQueue eventDispatcher = new PlayerEventQueue(listeners);
    public final CommandRouter commandRouter = new CommandRouter();
}
