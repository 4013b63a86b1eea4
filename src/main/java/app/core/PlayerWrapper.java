package app.core;

/**
 * The player a media session shows to its controllers.
 */
public final class PlayerWrapper {
    public final PlayerCore core = new PlayerCore();
}
