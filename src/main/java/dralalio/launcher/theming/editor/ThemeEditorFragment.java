package dralalio.launcher.theming.editor;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The theme editor on the theme in use, as the Themes settings' "Edit current theme" entry adds
 * it over the settings (MultiTypeDispatcher 4, with the wallpaper source as argument). The editor
 * of this build is {@link ThemeEditorActivity}: the fragment, which has no view, opens it and
 * takes itself off the back stack again.
 */
public class ThemeEditorFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(requireContext(), ThemeEditorActivity.class));
        getParentFragmentManager().popBackStack();
    }
}
