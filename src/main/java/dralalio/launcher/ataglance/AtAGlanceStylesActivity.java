package dralalio.launcher.ataglance;

import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;

/**
 * The at-a-glance styles screen, opened from the home menu and the theme editor. Its extras may
 * name the Material You fallback colour family ({@link #EXTRA_FALLBACK_COLOR_FAMILY}, serialized)
 * and the combined Anycons palettes ({@link #EXTRA_COMBINED_PALETTES}) to preview the styles with.
 */
public class AtAGlanceStylesActivity extends BaseLauncherActivity {
    public static final String EXTRA_FALLBACK_COLOR_FAMILY = "arg_material_you_fallback_color_family";
    public static final String EXTRA_COMBINED_PALETTES = "arg_combined_anycons_palettes";

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("at_a_glance_styles");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }
}
