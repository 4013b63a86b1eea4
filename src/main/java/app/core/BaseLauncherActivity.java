/*
 * Base for launcher activities that resolves the theme before any view exists. It then gates
 * non-home screens on terms consent and shares lazily created collaborators such as the theme
 * manager, view model, preferences, results registry and permission manager. attachBaseContext
 * looks up cached wallpaper and color palettes and wraps the context in the resolved theme,
 * recording whether the palette was applied; onCreate reads that record to decide whether to call
 * setTheme again. onCreate also registers the activity with a global tracker and wires view-model
 * state and back handling. Activity results and permission results are routed to registered
 * callbacks and listeners, and the Escape key and onStart keep the view model's current entry
 * consistent with this screen.
 */
package app.core;

import kotlin.reflect.KProperty;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManagerImpl;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.theming.color_palette.ColorPalette;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;

public abstract class BaseLauncherActivity extends BaseActivity
  implements
    ViewScopeHolder {

  /**
   * Read in onCreate together with the stored consent flag; if either says blocked, every activity
   * other than HomeActivity and AccessDeniedActivity finishes at once.
   */
  public final LazyValue termsStatusLazy;

  public final LazyValue inputMethodManagerLazy;

  /**
   * Set in attachBaseContext only when both the wallpaper palette and the color palette came from
   * cache and the wallpaper id is not -1; when true, onCreate skips setTheme.
   */
  public boolean paletteApplied = false;

  public final LazyValue themeManagerLazy =
      ActionRunner.lazy(1, new ActivityLazyInitializer(this, 0));

  /**
   * The wallpaper id from attachBaseContext, or null when that id is -1; passed to setTheme in
   * onCreate.
   */
  public Integer themeOverride;

  public BaseLauncherActivity() {
    ActionRunner.lazy(1, new ActivityLazyInitializer(this, 6));
    termsStatusLazy = ActionRunner.lazy(1, new ActivityLazyInitializer(this, 7));
    inputMethodManagerLazy = ActionRunner.lazy(3, new ContextLazyInitializer(9, this));
  }

  public final InputMethodManager getInputMethodManager() {
    return (InputMethodManager) inputMethodManagerLazy.getValue();
  }

  /**
   * Starts this package's home activity with SINGLE_TOP so an instance already on top receives the
   * intent instead of a new copy being stacked; the extra marks the launch as coming from the
   * launcher itself. A failed launch is passed to the scope's ErrorReporter instead of
   * propagating.
   */
  public final void returnToHome() {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    intent.setPackage("dralalio.launcher");
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra(
        "dralalio.launcher.launchedItself", true);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ErrorReporter.report(
          (ErrorReporter) ScopeProvider.getScope(this)
              .get(TypeKeys.of(ErrorReporter.class), null, null),
          e);
    } catch (Exception e) {
      ErrorReporter.report(
          (ErrorReporter) ScopeProvider.getScope(this)
              .get(TypeKeys.of(ErrorReporter.class), null, null),
          e);
    }
  }

  public final LazyValue activityTrackerLazy =
      ActionRunner.lazy(1, new ActivityLazyInitializer(this, 1));

  public final ResumedActivities getActivityTracker() {
    return (ResumedActivities) activityTrackerLazy.getValue();
  }

  public final SharedPreferences getPreferences() {
    return (SharedPreferences) preferencesLazy.getValue();
  }

  public final LazyValue viewModelLazy =
      ActionRunner.lazy(1, new ActivityLazyInitializer(this, 2));

  /**
   * Created in onWindowReady and used by onWindowFocusChanged, so focus handling depends on the
   * window having been reported ready first.
   */
  public MultiTypeDispatcher systemBarsController;

  public final LazyValue preferencesLazy =
      ActionRunner.lazy(1, new ActivityLazyInitializer(this, 3));

  /**
   * Compared by identity with the filter of the view model's current entry in handleEscape and
   * onStart.
   */
  public abstract ValueFilter getCurrentScreen();

  /**
   * Disposed in onDestroy when non-null.
   */
  public Subscription subscription;

  public final LazyValue resultsRegistryLazy =
      ActionRunner.lazy(1, new ActivityLazyInitializer(this, 4));

  public final LazyValue permissionLazy =
      ActionRunner.lazy(1, new ActivityLazyInitializer(this, 5));

  public abstract ViewGroup getContentContainer();

  public final void handleEscape() {
    /*
     * Escape closes the current entry if it belongs to this activity,
     * otherwise the fallback request is logged. The activity finishes unless
     * the view model or a subclass handles it.
     */

    final ValueEntry currentEntry = ((LauncherViewModel) getLauncherViewModel()).currentEntry();
    if (currentEntry == null || currentEntry.filter != getCurrentScreen()) {
      final FeatureCategory fallbackRequest = getFallbackRequest();
      if (fallbackRequest != null) {
        InteractionLogger.logFeatureInteraction$default(InteractionLogger.INSTANCE, 3, fallbackRequest, null, 12);
      }
    } else {
      currentEntry.update(3, null);
    }

    // The entry is closed or the fallback logged before this check, so that step happens even when
    // the view model or shouldSkipFinish keeps the activity open.
    if (ValueSource.compareAndUpdate(
        (LauncherViewModel) getLauncherViewModel(), null, true, getCurrentScreen(), 1)) {
      return;
    }

    if (shouldSkipFinish()) {
      return;
    }

    finish();
  }

  public final boolean tracked = true;

  /**
   * The default of null means a screen-mismatched Escape logs nothing.
   */
  public FeatureCategory getFallbackRequest() {
    return null;
  }

  /**
   * When false, onResume and onPause leave the tracker's resumed-activities set untouched.
   */
  public boolean isTracked() {
    return tracked;
  }

  @Override
  public final void attachBaseContext(Context base) {
    // A null base context falls through to an IllegalStateException with "Required value was
    // null."
    if (base != null) {
      ContextBinder.bind(base);
      // Looks up the cached palettes for the current wallpaper before the theme is applied.
      ThemeManagerImpl tm = (ThemeManagerImpl) getThemeManager();
      WallpaperManager wallpaperManager = tm.wallpaperManager;
      CoroutineScope scope = tm.scope;
      // The id keys both palette caches; with an id of -1 the cached palettes may still be
      // installed, but paletteApplied stays false and themeOverride is null.
      int wallpaperId =
          Delay.sampleColor(
              wallpaperManager,
              scope,
              DurationKt.toDuration(100, DurationUnit.MILLISECONDS));
      ThemeManagerImpl themeManager = (ThemeManagerImpl) getThemeManager();
      ListenerList listeners = themeManager.listeners;
      WallpaperColorPalette wallpaperPalette =
          (WallpaperColorPalette) themeManager.wallpaperPalettes.get(wallpaperId);
      Integer noOverride = null;
      boolean applied = false;
      if (wallpaperPalette != null) {
        // The palette is replaced only when it differs; dark-text preference is then recomputed
        // from the new palette and current brightness mode, and listeners hear onTextColorChanged
        // only if that flag actually flipped.
        if (!wallpaperPalette.equals(themeManager.currentWallpaperPalette)) {
          themeManager.setWallpaperPalette(wallpaperPalette);
          boolean previousDarkText = themeManager.darkText;
          if ((themeManager.darkText =
                  themeManager.currentWallpaperPalette.prefersDarkText(
                      themeManager.getBrightnessMode()))
              != previousDarkText) {
            ArrayList entries = listeners.entries;
            // Listeners are called from the last registered to the first.
            for (int index = entries.size() - 1; index >= 0; index--) {
              ((ThemeListener) entries.get(index)).onTextColorChanged();
            }
          }
        }
        // Any change in wallpaper id, system accent color (0 when dynamicColors is off), palette
        // style or brightness mode gives a different key, so a cache miss leaves paletteApplied
        // false and onCreate calls setTheme.
        ColorPaletteKey key =
            new ColorPaletteKey(
                wallpaperId,
                FeatureFlags.dynamicColors
                    ? base.getResources().getColor(android.R.color.system_accent1_500, null)
                    : 0,
                themeManager.getPaletteStyle(),
                themeManager.getBrightnessMode());
        ColorPalette colorPalette = (ColorPalette) themeManager.colorPalettes.get(key);
        if (colorPalette != null) {
          if (!colorPalette.equals(themeManager.getColorPalette())) {
            PaletteDelegate delegate = themeManager.colorPaletteDelegate;
            KProperty property = ThemeManagerImpl.delegatedProperties[1];
            // The palette is written through the delegate for the property at index 1, then every
            // theme listener gets onColorPaletteChanged.
            delegate.setValue(null, property, colorPalette);
            ArrayList entries = listeners.entries;
            for (int index = entries.size() - 1; index >= 0; index--) {
              ((ThemeListener) entries.get(index)).onColorPaletteChanged();
            }
          }
          if (wallpaperId != -1) {
            applied = true;
          }
        }
      }
      paletteApplied = applied;
      Integer boxedId = wallpaperId;
      themeOverride = wallpaperId != -1 ? boxedId : noOverride;
      // getThemeResId reads from the theme manager after the palette updates above, so the wrapped
      // theme reflects them.
      super.attachBaseContext(new ContextThemeWrapper(base, getThemeResId()));
      return;
    }
    Failures2.throwIllegalState("Required value was null.");
  }

  @Override
  public final void onWindowReady() {
    super.onWindowReady();
    Window window = getWindow();
    View decorView = getWindow().getDecorView();
    systemBarsController =
        new MultiTypeDispatcher(window, decorView);
    if (usesSystemBarsControl()) {
      ((SystemBarsDelegate) systemBarsController.target).show(1);
    }
  }

  public boolean usesSystemBarsControl() {
    return false;
  }

  public final ThemeManagerHolder getThemeManager() {
    return (ThemeManagerHolder) themeManagerLazy.getValue();
  }

  public boolean shouldSkipFinish() {
    return false;
  }

  public final ValueSource getLauncherViewModel() {
    return (ValueSource) viewModelLazy.getValue();
  }

  @Override
  public final void onActivityResult(
      int requestCode,
      int resultCode,
      Intent data
  ) {
    super.onActivityResult(requestCode, resultCode, data);
    // Entries whose request code matches are removed from their owner's pending list before the
    // callback runs; walking from the end means removing the current entry never shifts an entry
    // still to be visited.
    ArrayList results =
        ((ResultsRegistryImpl) getResultsRegistry()).pending.entries;
    for (int index = results.size() - 1; index >= 0; index--) {
      ActivityResultEntry entry = (ActivityResultEntry) results.get(index);
      if (requestCode == entry.requestCode) {
        entry.owner.pending.remove(entry);
        entry.callback.onResult(new ActivityResultData(data, resultCode));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = getLayoutInflater();
    // Installed before super.onCreate because a LayoutInflater accepts a factory only once; if
    // another factory is already present, a warning is logged and inflation proceeds without ours.
    if (layoutInflater.getFactory() == null) {
      layoutInflater.setFactory2(new LayoutFactory(this));
    } else if (!(layoutInflater.getFactory2() instanceof LayoutFactory)) {
      AppLog.INSTANCE.warn(
          "The Activity's LayoutInflater already has a factory installed so we can not install ours");
    }
    super.onCreate(savedInstanceState);
    ActivityTracker instance = ActivityTracker.instance;
    // Removing then re-adding under the tracker lock keeps this activity in the list only once.
    synchronized (instance) {
      instance.removeActivity(this);
      ActivityTracker.activities.add(new WeakReference<>(this));
    }

    SharedPreferences preferences = getPreferences();
    boolean blocked = TermsConsentCompanion.shouldBlock(preferences);
    if (!(this instanceof HomeActivity)
        && !(this instanceof AccessDeniedActivity)
        && (blocked
            || ((InitStatus) termsStatusLazy.getValue()).isBlocked())) {
      Toast.makeText(this, R.string.terms_not_accepted, Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    boolean firstCreate = savedInstanceState == null;
    // Theme is reapplied when the cached palette was not applied and either dynamic colors are on
    // or the activity is being recreated; a first creation with the flag off and a cache miss
    // skips this call.
    if (!paletteApplied && (FeatureFlags.dynamicColors || !firstCreate)) {
      ThemeManagerHolder.setTheme(getThemeManager(), false, false, themeOverride, null, 8);
    }
    LauncherViewModel viewModel = (LauncherViewModel) getLauncherViewModel();
    StateHolder state = viewModel.state;
    // The observer is bound to this activity's lifecycle, so it stops with the activity.
    DialogActionLambda action = new DialogActionLambda(23, viewModel, this);
    state.observe(this, new ObserverAdapter(0, action));

    OnBackPressedDispatcher shelf = getOnBackPressedDispatcher();
    UiActionLambda shelfAction = new UiActionLambda(13, this);
    // The callback is registered enabled and tied to this lifecycle.
    shelf.addCallback(this, new ShelfAction(shelfAction, true));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ActivityTracker.instance.removeActivity(this);
    Subscription subscription = this.subscription;
    if (subscription != null) {
      subscription.dispose();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Escape is always consumed here, whether or not handleEscape finishes the activity.
    if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
      handleEscape();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    if (isTracked()) {
      getActivityTracker().resumedActivities.remove(this);
    }

    super.onPause();
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // The platform delivers empty arrays when a permission request is interrupted, so nothing is
    // reported then.
    if (permissions.length == 0) {
      return;
    }
    // Mismatched array lengths are logged and the whole result is ignored.
    if (permissions.length != grantResults.length) {
      CoroutineErrors.logError(
          Iterators.format(
              permissions.length,
              grantResults.length, "permissions size (", " != grantResults size ("));
      return;
    }

    PermissionManager manager =
        (PermissionManager) permissionLazy.getValue();
    if (permissions.length != grantResults.length) {
      Failures2.throwIllegalState("Failed requirement.");
      return;
    }
    // Each permission is reported to every listener, last registered first; granted is true only
    // for PERMISSION_GRANTED.
    for (int index = 0; index < permissions.length; index++) {
      String permission = permissions[index];
      boolean granted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
      ArrayList listeners = manager.listeners.entries;
      for (int position = listeners.size() - 1; position >= 0; position--) {
        ((PermissionListener) listeners.get(position))
            .onPermissionResult(this, permission, granted);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isTracked()) {
      getActivityTracker().resumedActivities.add(this);
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    ValueEntry entry = ((LauncherViewModel) getLauncherViewModel()).currentEntry();
    ValueFilter currentScreen = null;
    if (entry != null) currentScreen = entry.filter;
    // The view model is updated with the current entry only when that entry belongs to a different
    // screen; a null entry or one for this screen is left alone.
    if (currentScreen != null && currentScreen != getCurrentScreen()) {
      ValueSource.compareAndUpdate(getLauncherViewModel(), entry, false, null, 4);
    }

  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (usesSystemBarsControl()) {
      MultiTypeDispatcher tmp =
          systemBarsController;
      // Bars of type 1 are shown while the window has focus and hidden when it loses focus.
      if (hasFocus) ((SystemBarsDelegate) tmp.target).show(1);
      else ((SystemBarsDelegate) tmp.target).hide(1);
    }
  }

  public final ResultsRegistry getResultsRegistry() {
    return (ResultsRegistry) resultsRegistryLazy.getValue();
  }

  /**
   * Overridable; called from attachBaseContext, so an override runs before onCreate and before
   * subclass fields set in onCreate exist.
   */
  public int getThemeResId() {
    return ((ThemeManagerImpl) getThemeManager()).fetchThemeId();
  }
}
