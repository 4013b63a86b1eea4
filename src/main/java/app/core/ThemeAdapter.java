package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * The list of wallpaper cards of the themes screen ({@link WallpaperPreviewItem}s); the cards are
 * drawn over their wallpaper, so their text is light with a dark shadow.
 */
public class ThemeAdapter extends ItemAdapter {
    @Override
    protected BindableViewHolder createHolder(int layoutId, View view) {
        return new ItemViewHolder(this, view);
    }

    /** The colours of the adapter's cards: light text over a dark shadow, as over a wallpaper. */
    public static ThemeTokens resolveTokens(ThemeAdapter adapter, Context context) {
        int shadow = Color.argb(0x99, 0, 0, 0);
        return new ThemeTokens(Color.WHITE, shadow, Color.argb(0x33, 0xFF, 0xFF, 0xFF),
                Color.argb(0x4D, 0, 0, 0), Color.WHITE);
    }
}
