package app.core;

/**
 * The type under which the launcher settings are also bound: where the arcade game's high score
 * is kept.
 */
public interface HighScoreStore {
}
