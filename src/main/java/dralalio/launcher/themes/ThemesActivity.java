package dralalio.launcher.themes;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;

import app.core.ThemesCompanion;

/**
 * The themes screen. {@link #Companion} holds what starts it (see app.core.ThemesActivityStarter).
 */
public class ThemesActivity extends AppCompatActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();

    /** Follow the window insets (RouterCallbacks' default insets case); added by helper ana. */
    public Guideline topGuideline;
    public Guideline bottomGuideline;
}
