package dralalio.launcher.ataglance;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.core.AtAGlanceClockTile;
import app.core.BaseLauncherActivity;
import app.core.ClockStyles;
import app.core.ClockTime;
import app.core.HomeTileState;
import app.core.SyncSettings;
import app.core.ValueFilter;

/**
 * The at-a-glance styles screen, opened from the home menu and the theme editor. Its extras may
 * name the Material You fallback colour family ({@link #EXTRA_FALLBACK_COLOR_FAMILY}, serialized)
 * and the combined Anycons palettes ({@link #EXTRA_COMBINED_PALETTES}) to preview the styles with.
 * It shows each clock style ({@link ClockStyles}) as a tile at the preview time ({@link SyncSettings});
 * the one tapped becomes home's clock style.
 */
public class AtAGlanceStylesActivity extends BaseLauncherActivity {
    public static final String EXTRA_FALLBACK_COLOR_FAMILY = "arg_material_you_fallback_color_family";
    public static final String EXTRA_COMBINED_PALETTES = "arg_combined_anycons_palettes";

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("at_a_glance_styles");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout styles = new LinearLayout(this);
        styles.setOrientation(LinearLayout.VERTICAL);
        ScrollView content = new ScrollView(this);
        content.addView(styles);
        setContentView(content);
        String date = DateUtils.formatDateTime(this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
        ClockTime time = new ClockTime(true, date, new HomeTileState(null, null, null), new SyncSettings().getNow(), true);
        for (int style : ClockStyles.INSTANCE.getAll()) {
            AtAGlanceClockTile tile = ClockStyles.tile(style, styles, false, time);
            tile.bind(ClockStyles.config(style), time, null);
            tile.itemView.setOnClickListener(view -> {
                getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                        .putInt(ClockStyles.KEY, style).apply();
                finish();
            });
            styles.addView(tile.itemView);
        }
    }

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }
}
