package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Previews of themes for the themes screen: a small portrait image in the theme's colour (its
 * colour override, or grey when it has none).
 */
public final class ThemePreviews {
    /** The preview's size in pixels. */
    public static final int WIDTH = 90;
    public static final int HEIGHT = 160;

    private ThemePreviews() {
    }

    /** The preview of {@code theme}; {@code defaults} is the callers' default-arguments mask. */
    public static Bitmap render(Context context, ThemeDescriptor theme, int defaults) {
        Integer color = theme.record != null ? theme.record.themeColorOverride : null;
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color != null ? color : Color.GRAY);
        return bitmap;
    }

    /** {@link #render(Context, ThemeDescriptor, int)} with the repository's context. */
    public static Bitmap render(ShortcutRepository repository, ThemeDescriptor theme, int defaults) {
        return render(repository.context, theme, defaults);
    }
}
