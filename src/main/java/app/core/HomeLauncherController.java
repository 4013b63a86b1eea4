/*
 * Builds the home screen controller: it keeps the activity, scope, settings and preferences,
 * creates one StatsTracker shared with a new MenuController, derives an animation flow from the
 * theme source, and then launches a LauncherJob in the scope. rankEmoji maps a number to one of
 * seven fixed strings, and launchAnimation starts an AnimateJob on the main dispatcher.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import dralalio.launcher.ui.HomeActivity;

public final class HomeLauncherController {
    public static final LauncherCompanion Companion = new LauncherCompanion();
    public final HomeActivity activity;
    public final Context context;
    public final CoroutineScope scope;
    public final ValueSource repository;
    public final CacheConfig settings;
    public final AnimationFactory2 themeSource;
    public final SharedPreferences preferences;
    public final MenuController menuController;
    public final StatsTracker tracker;
    public final OverlayAnimation dataFlow;
    public Animator animator;

    public HomeLauncherController(HomeActivity homeActivity, Context context, CoroutineScope scope, ValueSource repository, CacheConfig appSettings, AnimationFactory2 themeProvider, SharedPreferences sharedPreferences, ContextKey sidebarViewProvider) {
        this.activity = homeActivity;
        this.context = context;
        this.scope = scope;
        this.repository = repository;
        this.settings = appSettings;
        this.themeSource = themeProvider;
        this.preferences = sharedPreferences;
        // The same tracker instance is stored in a field and handed to the menu controller, so
        // both work on one set of stats.
        StatsTracker statsTracker = new StatsTracker();
        this.tracker = statsTracker;
        this.menuController = new MenuController(homeActivity, statsTracker, sidebarViewProvider);

        LauncherTask task = new LauncherTask(7);
        // Assumes the theme source is also an AnimationFactory; any other type fails here with a
        // ClassCastException.
        this.dataFlow = ((AnimationFactory) themeProvider).create(1, task);

        // Started last, after every field is assigned, because the job receives this controller.
        CoroutineLauncher.launch(scope, null, 0, new LauncherJob(this, null, 7), 3);
    }

    public static String rankEmoji(int i) {
        // Thresholds are checked from the highest down, so 35 gets the second string and anything
        // below 1, negatives included, gets the last one.
        return i >= 40 ? "\ud83d\udc8e" : i >= 30 ? "\ud83e\udd47" : i >= 25 ? "\ud83e\udd48" : i >= 20 ? "\ud83e\udd49" : i >= 10 ? "\ud83d\udcaa" : i >= 1 ? "\ud83c\udf31" : "\ud83d\uddff";
    }

    public static void launchAnimation(HomeLauncherController controller, int startPage, float snap, int zeroThreshold) {
        // bit 2 of the mask selects the default offset of 0.5
        float offsetValue = 0.5f;
        int i = zeroThreshold & 2;
        if (i == 0) offsetValue = snap;
        CoroutineLauncher.launch(controller.scope, Dispatchers.getMain(), 0, new AnimateJob(controller, startPage, offsetValue, 1.0f, null), 2);
    }
}
