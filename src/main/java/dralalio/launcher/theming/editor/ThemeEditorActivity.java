package dralalio.launcher.theming.editor;

import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;
/**
 * The theme editor. It ends with RESULT_OK when a wallpaper was applied (RouterCallbacks.onResult).
 */
public class ThemeEditorActivity extends BaseLauncherActivity {
    /** Flags of the editor session; none are set in this build. */
    public static int editorFlags;

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("theme_editor");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }
}
