package app.core;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the themes screen shows: the style picked ({@code null}: all) and the previews made so far. */
public final class ThemesViewModel {
    public volatile ThemeStyle selectedStyle;
    public final Map<ThemeEntry, Bitmap> previews = new ConcurrentHashMap<>();
}
