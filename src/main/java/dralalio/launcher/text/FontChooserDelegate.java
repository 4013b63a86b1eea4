package dralalio.launcher.text;

import android.content.Context;

import app.core.DialogScope;
import app.core.FontItem;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The font chooser sheet's side in its screen: where it is shown ({@link #host}, a
 * {@link FontConfigHost}; null when not known) and the font picked in it last ({@link #picked},
 * null before one is).
 */
public final class FontChooserDelegate {
    public final Context context;
    public final Object host;
    public final MutableStateFlow<FontItem> picked = StateFlowKt.MutableStateFlow(null);

    public FontChooserDelegate(Context context) {
        this(context, null);
    }

    public FontChooserDelegate(Context context, FontConfigHost host) {
        this.context = context;
        this.host = host;
    }

    /** A font's name as the chooser shows it: its words capitalized ("josefin-sans" is "Josefin Sans"). */
    public static StringBuilder label(String name) {
        StringBuilder label = new StringBuilder(name.length());
        boolean start = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '-' || c == '_' || c == ' ') {
                label.append(' ');
                start = true;
            } else {
                label.append(start ? Character.toUpperCase(c) : c);
                start = false;
            }
        }
        return label;
    }

    /**
     * Lists item in the chooser under title, with description (bit 32 of mask drops it) and icon;
     * picking it selects the item.
     */
    public static void addFontItem(FontChooserDelegate delegate, DialogScope scope, FontItem item, CharSequence title,
            Object icon, CharSequence description, Object action, boolean selected, int mask) {
        DialogScope.addOption(scope, item, title, (mask & 32) != 0 ? null : description, icon, action, null, selected,
                false, null, null, 0);
    }
}
