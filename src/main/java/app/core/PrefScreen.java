/*
 * Holds the finished screen and adds nothing to PreferenceScreen. The builder hands it a copy of
 * its entry list.
 */
package app.core;

import java.util.List;

/**
 * The settings screen a {@link PrefScreenBuilder} builds.
 */
public final class PrefScreen extends PreferenceScreen {
    public PrefScreen(String key, int titleRes, int summaryRes, int iconRes, boolean visible, boolean showArrow,
            boolean hasDivider, boolean expanded, List<Object> items) {
        super(key, titleRes, summaryRes, iconRes, visible, showArrow, hasDivider, expanded, items);
    }
}
