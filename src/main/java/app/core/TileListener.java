package app.core;

/**
 * Told when a home tile is tapped or long-pressed; {@code target} is 0 for the info lines and 1
 * for the clock.
 */
public interface TileListener {
    void onTileClick(BaseTile tile, int target);

    /** Whether the long press was handled. */
    boolean onTileLongClick(BaseTile tile, int target);
}
