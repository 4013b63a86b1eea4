package app.core;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Whether the skip controls are mirrored: in right-to-left languages "next" points left. */
public final class SkipFlags {
    public static final boolean reverse = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private SkipFlags() {
    }
}
