package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Previews of themes for the themes screen: a small portrait image of the theme's wallpaper, scaled
 * and cropped to fill it, when its file is kept on this device (a Wallpaper row of type User whose
 * file lies in user_wallpapers); else of the theme's colour (its colour override, or grey when it
 * has none). Neither its icons, font nor clock are drawn.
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
        File file = theme.record != null ? WallpaperPicks.userFile(context, theme.record.wallpaperId) : null;
        Bitmap wallpaper = null;
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                wallpaper = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Missing or unread, the preview keeps the colour.
            }
        }
        if (wallpaper != null) {
            // The middle of the wallpaper of the preview's proportions, as large as it holds.
            int width = Math.min(wallpaper.getWidth(), wallpaper.getHeight() * WIDTH / HEIGHT);
            int height = Math.min(wallpaper.getHeight(), wallpaper.getWidth() * HEIGHT / WIDTH);
            int left = (wallpaper.getWidth() - width) / 2;
            int top = (wallpaper.getHeight() - height) / 2;
            new Canvas(bitmap).drawBitmap(wallpaper, new Rect(left, top, left + width, top + height),
                    new Rect(0, 0, WIDTH, HEIGHT), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bitmap;
    }

    /** {@link #render(Context, ThemeDescriptor, int)} with the repository's context. */
    public static Bitmap render(ShortcutRepository repository, ThemeDescriptor theme, int defaults) {
        return render(repository.context, theme, defaults);
    }
}
