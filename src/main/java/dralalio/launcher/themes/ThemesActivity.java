package dralalio.launcher.themes;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ThemesCompanion;

/**
 * The themes screen. {@link #Companion} holds what starts it (see app.core.ThemesActivityStarter).
 */
public class ThemesActivity extends AppCompatActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();
}
