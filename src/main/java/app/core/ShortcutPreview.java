package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The shortcut shown in a dialog's shortcut preview: its icon and label. Built with (arity, kind,
 * icon) it loads the icon itself when none is given; kind 2 is a shortcut of this launcher, so it
 * shows the launcher's own icon.
 */
public final class ShortcutPreview {
    public final int kind;
    public Drawable icon;
    public CharSequence label;

    public ShortcutPreview(int arity, int kind, Drawable icon) {
        this.kind = kind;
        this.icon = icon;
    }

    /** The icon to show: the one given, else (kind 2) the launcher's own app icon. */
    public Drawable loadIcon(Context context) {
        if (icon == null && kind == 2) {
            icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        }
        return icon;
    }
}
