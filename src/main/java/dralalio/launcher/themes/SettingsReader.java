package dralalio.launcher.themes;

import android.content.Context;

/** What a theme preview loads its artist's images for: the context it is shown in. */
public final class SettingsReader {
    public final Context context;

    public SettingsReader(Context context) {
        this.context = context;
    }
}
