package dralalio.launcher.theming.editor;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.RouterCallbacks;
import app.core.ValueFilter;
/**
 * The theme editor: it shows {@link ThemeEditorFragment} (with the extras it was started with as
 * the fragment's arguments) and ends with RESULT_OK when the editor applied a wallpaper
 * (RouterCallbacks.onResult hears the fragment's result).
 */
public class ThemeEditorActivity extends BaseLauncherActivity {
    /** Flags of the editor session; none are set in this build. */
    public static int editorFlags;

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("theme_editor");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().setFragmentResultListener(ThemeEditorFragment.RESULT_KEY, this, new RouterCallbacks(0, this));
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras();
            getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ThemeEditorFragment.class, arguments != null ? arguments : new Bundle())
                .commit();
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
