package app.core;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The view of an item on the home screen's desktop: its icon ({@link #iconView}), which its popup is anchored to. */
public final class DesktopItemView extends FrameLayout {
    public final ImageView iconView;

    public DesktopItemView(Context context) {
        super(context);
        iconView = new ImageView(context);
        addView(iconView);
    }
}
