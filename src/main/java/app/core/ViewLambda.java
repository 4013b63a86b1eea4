package app.core;

import android.content.Context;
import android.view.View;

/**
 * What happens once a wallpaper thumbnail has loaded (invoked with the drawable), by
 * {@link #kind}: 18 shows the tile's scrim over the image so the wallpaper's name stays readable.
 */
public final class ViewLambda implements Action {
    public final int kind;
    public final WallpaperViewHolder holder;
    public final Context context;

    public ViewLambda(int kind, WallpaperViewHolder holder, Context context) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public Object invoke(Object drawable) {
        if (kind != 18) {
            throw new IllegalStateException("No thumbnail listener " + kind);
        }
        ((View) holder.scrimOrItem).setVisibility(View.VISIBLE);
        return UnitValue.INSTANCE;
    }
}
