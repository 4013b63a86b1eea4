package app.core;

import android.content.Context;

/** Where the icons previewing the icon shapes are drawn from: the context of their resources. */
public final class IconPreviewSource {
    public final Context context;

    public IconPreviewSource(Context context) {
        this.context = context;
    }
}
