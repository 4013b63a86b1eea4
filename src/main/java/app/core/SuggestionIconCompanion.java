package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/** Makes the icon Sesame suggestion shortcuts are shown with: the search icon. */
public final class SuggestionIconCompanion {
    SuggestionIconCompanion() {
    }

    public static Drawable create(Context context) {
        return context.getDrawable(R.drawable.ic_ip_act_search);
    }
}
