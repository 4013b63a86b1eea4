package dralalio.launcher.themes;

import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;

import app.core.NoThemesCompanion;
import app.core.RouterCallbacks;
import dralalio.launcher.R;

/**
 * Shown instead of the themes screen when there are no themes: a message, kept clear of the
 * system bars by two guidelines that follow the window insets (RouterCallbacks 13).
 */
public class NoThemesActivity extends BaseLauncherActivity {
    public static final NoThemesCompanion Companion = new NoThemesCompanion();

    public Guideline topGuideline;
    public Guideline bottomGuideline;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView message = new TextView(this);
        message.setText(R.string.no_themes_message);
        root.addView(message, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        topGuideline = new Guideline(this);
        bottomGuideline = new Guideline(this);
        root.addView(topGuideline);
        root.addView(bottomGuideline);
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new RouterCallbacks(13, this));
    }

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("no_themes");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }
}
