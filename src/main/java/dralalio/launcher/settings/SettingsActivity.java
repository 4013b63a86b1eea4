package dralalio.launcher.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import app.core.ActivityTracker;
import app.core.BaseLauncherActivity;
import app.core.DialogManager;
import app.core.ResultStarter;
import app.core.ScreenBase;
import app.core.ScreenViewHolder;
import app.core.ScreenViewModel;
import app.core.SettingsCompanion;
import app.core.ShowScreenRequest;
import app.core.UsageAccessHelper;
import app.core.ValueFilter;

/**
 * The settings screen. {@link #Companion} holds what starts it. The screens of the settings are
 * shown through the settings' view model ({@link ScreenViewModel}), which starts at its root and
 * puts the view of the screen shown in {@link #screenHolder}. A setting changed here has home made
 * again with it.
 */
public class SettingsActivity extends BaseLauncherActivity {
    public static final SettingsCompanion Companion = new SettingsCompanion();

    /** The view of the screen shown now. */
    public ScreenViewHolder screenHolder = new ScreenViewHolder(null, null, null);

    private FrameLayout content;
    private ScreenViewModel viewModel;

    /** Tells the work waiting for the user to come back from a system screen that they are back. */
    public final ResultStarter resultStarter = new ResultStarter(this);

    /** Asks for the usage access the settings' switches need; back here, it is checked again. */
    public UsageAccessHelper usageAccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        usageAccess = new UsageAccessHelper(this, new DialogManager(), getPreferences(), resultStarter);
        content = new FrameLayout(this);
        setContentView(content);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ScreenViewModel.class);
        viewModel.settingsActivity = this;
        viewModel.showScreen(new ShowScreenRequest(viewModel.currentState));
        getPreferences().registerOnSharedPreferenceChangeListener(settingsChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        resultStarter.onReturned();
    }

    /** Shows screen in place of the one shown now (an entry of the settings' root opens it). */
    public void showScreen(ScreenBase screen) {
        viewModel.showScreen(new ShowScreenRequest(screen));
    }

    /** Shows view as the settings' content, in place of the screen shown before. */
    public void showContent(View view) {
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A setting changed here: home is made again with it (ActivityTracker.recreateHomeActivity: at
     * once when home is in front, else as it comes back).
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsChanged =
            (prefs, key) -> ActivityTracker.instance.recreateHomeActivity();

    @Override
    public void onDestroy() {
        getPreferences().unregisterOnSharedPreferenceChangeListener(settingsChanged);
        screenHolder.dispose();
        if (viewModel != null && viewModel.settingsActivity == this) {
            viewModel.settingsActivity = null;
        }
        super.onDestroy();
    }

    /** Rebuilds the settings shown, so they show changed values (RouterCallbacks 20). */
    public void refreshSettings() {
        recreate();
    }

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("settings");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }
}
