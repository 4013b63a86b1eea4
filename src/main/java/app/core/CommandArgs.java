package app.core;

/**
 * The arguments of a command sent to a media session's player: what it does with the player.
 */
public final class CommandArgs {
    public final Runnable action;

    public CommandArgs(Runnable action) {
        this.action = action;
    }
}
