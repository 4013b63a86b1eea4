package app.core;

import java.util.List;

/**
 * A screen of settings: its key, title, summary and icon as its entry on the screen above shows
 * them, and its entries ({@link ClickablePref}, {@link SwitchPref}, {@link CategoryPref} and
 * sub-screens) in order.
 */
public class PreferenceScreen {
    public final String key;
    public final int titleRes;
    public final int summaryRes;
    public final int iconRes;
    public final boolean visible;
    public final boolean showArrow;
    public final boolean hasDivider;
    public final boolean expanded;
    public final List<Object> items;

    public PreferenceScreen(String key, int titleRes, int summaryRes, int iconRes, boolean visible, boolean showArrow,
            boolean hasDivider, boolean expanded, List<Object> items) {
        this.key = key;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.iconRes = iconRes;
        this.visible = visible;
        this.showArrow = showArrow;
        this.hasDivider = hasDivider;
        this.expanded = expanded;
        this.items = items;
    }
}
