package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the Anycons Dots options sheet reads (named as the sheet names it): the theme manager
 * ({@link #wallpapers}: the wallpaper and accent colour the preview is drawn with), the Pro status
 * ({@link #settings}, a {@link SettingsSource}) and the text shown in place of the Continue button
 * without Pro. Its preview's images load through it, as an {@link ImageRepository}.
 */
public final class BackupRepository extends ImageRepository {
    public final Object wallpapers;
    public final CharSequence emptyText;

    public BackupRepository(Context context, CoroutineScope scope, SettingsSource settings, Object wallpapers,
            CharSequence emptyText) {
        super(context, scope, settings);
        this.wallpapers = wallpapers;
        this.emptyText = emptyText;
    }
}
