package app.core;

import android.view.View;

/**
 * Long press on a part ({@code target}: 0 info lines, 1 clock) of a home tile, passed to its
 * listener.
 */
public final class TileLongClickListener implements View.OnLongClickListener {
    private final BaseTile tile;
    private final int target;

    public TileLongClickListener(BaseTile tile, int target) {
        this.tile = tile;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        return tile.listener.onTileLongClick(tile, target);
    }
}
