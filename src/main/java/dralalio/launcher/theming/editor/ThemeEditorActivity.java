package dralalio.launcher.theming.editor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The theme editor. It ends with RESULT_OK when a wallpaper was applied (RouterCallbacks.onResult).
 */
public class ThemeEditorActivity extends AppCompatActivity {
    /** Flags of the editor session; none are set in this build. */
    public static int editorFlags;
}
