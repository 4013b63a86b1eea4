package dralalio.launcher.themes;

import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.Guideline;

import app.core.ActivityStarter;
import app.core.ThemesCompanion;

/**
 * The themes screen. {@link #Companion} holds what starts it (see app.core.ThemesActivityStarter).
 */
public class ThemesActivity extends BaseLauncherActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();

    /** Follow the window insets (RouterCallbacks' default insets case); added by helper ana. */
    public Guideline topGuideline;
    public Guideline bottomGuideline;

    /** The style picked and the previews of the themes listed (ThemeFileReader 19 makes them). */
    private final app.core.ThemesViewModel viewModel = new app.core.ThemesViewModel();

    public app.core.ThemesViewModel getViewModel() {
        return viewModel;
    }

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("themes");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }

    /** Opens the themes screen on {@code page}, showing the theme {@code themeId} first. */
    public static void launch(int page, Context context, String themeId) {
        Intent intent = new Intent(context, ThemesActivity.class)
            .putExtra(ThemesCompanion.EXTRA_PAGE, page)
            .putExtra(ThemesCompanion.EXTRA_THEME_ID, themeId);
        ActivityStarter.start(intent, context, null);
    }
}
