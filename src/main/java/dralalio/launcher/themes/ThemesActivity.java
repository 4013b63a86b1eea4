package dralalio.launcher.themes;

import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;

import androidx.constraintlayout.widget.Guideline;

import app.core.ThemesCompanion;

/**
 * The themes screen. {@link #Companion} holds what starts it (see app.core.ThemesActivityStarter).
 */
public class ThemesActivity extends BaseLauncherActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();

    /** Follow the window insets (RouterCallbacks' default insets case); added by helper ana. */
    public Guideline topGuideline;
    public Guideline bottomGuideline;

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
}
