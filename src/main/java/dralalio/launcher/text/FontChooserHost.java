package dralalio.launcher.text;

import android.content.Context;

/** Where the font chooser runs: the context its fonts are loaded with. */
public class FontChooserHost {
    public final Context context;

    public FontChooserHost(Context context) {
        this.context = context;
    }
}
