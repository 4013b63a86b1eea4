package app.core;

import android.view.View;

/**
 * Tap on a part ({@code target}: 0 info lines, 1 clock) of a home tile, passed to its listener.
 */
public final class TileClickListener implements View.OnClickListener {
    private final BaseTile tile;
    private final int target;

    public TileClickListener(BaseTile tile, int target) {
        this.tile = tile;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        tile.listener.onTileClick(tile, target);
    }
}
