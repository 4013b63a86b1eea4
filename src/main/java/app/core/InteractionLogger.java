/*
 * Sends interaction and screen events to analytics only while a logging window is open. The static
 * initializer resolves three lazy services (remote config, shared preferences, consent checker),
 * wraps a stored window-active flag in loggingWindowState, registers a callback on the remote
 * config reader's cache and a preference listener, then computes the window once.
 * updateLoggingWindow derives the window end from the first-start time and a remote duration.
 * isLoggingEnabled checks the window flag, closes the window once its end passes, and then
 * requires analytics consent unless remote config turns that requirement off. The log methods
 * build a Bundle of strings and pass it to AnalyticsLogger.logEvent.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.regex.Pattern;

public final class InteractionLogger implements KoinComponent {

  public static final KProperty[] propertyDelegates;

  public static final LoggingWindowState loggingWindowState;

  /**
   * End of the logging window in epoch milliseconds; volatile so a value written by
   * updateLoggingWindow is seen by isLoggingEnabled on any thread.
   */
  public static volatile long windowEndMillis;

  public static final LazyValue remoteConfig;

  public static final LazyValue preferences;

  public static final LazyValue consentChecker;

  public static final InteractionLogger INSTANCE;

  /**
   * Held in a static field because SharedPreferences keeps registered change listeners only
   * through weak references.
   */
  private static final PreferenceListener preferenceListener;

  static {
    MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(
        InteractionLogger.class,
        "isLoggingWindowOpenCache",
        "isLoggingWindowOpenCache()Z",
        0);
    KProperty[] delegates = new KProperty[]{property};
    propertyDelegates = delegates;
    INSTANCE = new InteractionLogger();
    // Each LazyValue wraps a ServiceInitializer with its own index (0, 1, 2); their values are
    // cast below to RemoteConfigReader, SharedPreferences and AnalyticsConsentContract.
    remoteConfig = ActionRunner.lazy(1, new ServiceInitializer(INSTANCE, 0));
    preferences = ActionRunner.lazy(1, new ServiceInitializer(INSTANCE, 1));
    consentChecker = ActionRunner.lazy(1, new ServiceInitializer(INSTANCE, 2));
    // Reading preferences here forces that lazy service, so INSTANCE and the lazy fields must
    // already be set.
    SharedPreferences sharedPreferences = (SharedPreferences) preferences.getValue();
    BooleanPreference windowActive = PreferenceFactory.booleanPreference(
        sharedPreferences,
        "dralalio.launcher.key.LOG_INTERACTION_EVENTS_WINDOW_ACTIVE",
        false);
    loggingWindowState = new LoggingWindowState(windowActive, null);
    preferenceListener = new PreferenceListener();
    RemoteConfigReader configReader = (RemoteConfigReader) remoteConfig.getValue();
    RemoteUpdateCallback callback = new RemoteUpdateCallback();
    IconSizeListeners cache = configReader.cache;
    cache.registerCallback(callback);
    SharedPreferences prefs = (SharedPreferences) preferences.getValue();
    prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
    // Runs after the assignments above because it reads both lazy services and writes
    // loggingWindowState.
    updateLoggingWindow();
    Pattern.compile("[a-z0-9]+(_[a-z0-9]+)*");
  }

  /**
   * Sends an "interaction" event with action, optional item and sub_item, screen and screen group
   * name, only when isLoggingEnabled is true; that check comes before the action code is mapped.
   */
  public static void logInteraction(int action, int screenGroup, String screen, String item,
      String subItem) {
    if (item != null) {
      InteractionLogger useCase = INSTANCE;
      useCase.getClass();
    }

    if (!isLoggingEnabled()) {
      return;
    } else {
      Bundle bundle = new Bundle();
      String actionStr;
      // Codes 1 to 15 map to fixed names, e.g. 5 gives "click"; any other code reaches throw null
      // and raises a NullPointerException, but only while logging is enabled.
      switch (action) {
        case 1:
          actionStr = "open_app";
          break;
        case 2:
          actionStr = "dismiss";
          break;
        case 3:
          actionStr = "back";
          break;
        case 4:
          actionStr = "tap_outside";
          break;
        case 5:
          actionStr = "click";
          break;
        case 6:
          actionStr = "check";
          break;
        case 7:
          actionStr = "uncheck";
          break;
        case 8:
          actionStr = "move";
          break;
        case 9:
          actionStr = "play";
          break;
        case 10:
          actionStr = "pause";
          break;
        case 11:
          actionStr = "skip_previous";
          break;
        case 12:
          actionStr = "skip_next";
          break;
        case 13:
          actionStr = "touch_down";
          break;
        case 14:
          actionStr = "reverse";
          break;
        case 15:
          actionStr = "release";
          break;
        default:
          throw null;
      }

      bundle.putString("action", actionStr);
      // A null item or subItem leaves its key out of the bundle.
      if (item != null) {
        bundle.putString("item", item);
      }
      if (subItem != null) {
        bundle.putString("sub_item", subItem);
      }
      bundle.putString("screen", screen);
      bundle.putString("screen_group", Iterators.screenGroupName(screenGroup));
      AnalyticsLogger analyticsLogger = AnalyticsCompanion.Companion;
      analyticsLogger.getClass();
      AnalyticsLogger.logEvent(bundle, "interaction");
    }
  }

  /**
   * Bit 8 of sourceFlags drops the item: sourceFlags 8 logs with item null, sourceFlags 0 keeps
   * it; the sub item is always null.
   */
  public static void logItemInteraction(InteractionLogger logger, int action, String screen,
      int screenGroup, String item, int sourceFlags) {
    String itemValue = (sourceFlags & 8) != 0 ? null : item;
    logger.getClass();
    logInteraction(action, screenGroup, screen, itemValue, null);
  }

  /**
   * Logs {@code action} on {@code item} of the home screen part {@code source}; bit 8 of
   * {@code defaults} leaves out the sub item (the only form called).
   */
  public static void logWithCategory(InteractionLogger logger, int action, InteractionSource source,
      String item, int defaults) {
    logger.getClass();
    logInteraction(action, source.id, source.name, item, null);
  }

  /**
   * Bit 4 of params drops source; the category supplies the screen name and screen group id, so
   * params 4 logs the category with no item.
   */
  public static void logFeatureInteraction$default(InteractionLogger useCase, int action,
      FeatureCategory category, String source, int params) {
    String sourceValue = (params & 4) != 0 ? null : source;
    String categoryName = category.name;
    int categoryId = category.id;
    useCase.getClass();
    logInteraction(action, categoryId, categoryName, sourceValue, null);
  }

  /**
   * Like logInteraction, but the event name is the caller's eventName and only screen,
   * screen_group and an optional result are sent.
   */
  public static void logScreenResult(int screenGroup, String eventName, String screen,
      String result) {
    if (!isLoggingEnabled()) {
      return;
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("screen", screen);
      bundle.putString("screen_group", Iterators.screenGroupName(screenGroup));
      if (result != null) {
        bundle.putString("result", result);
      }
      AnalyticsLogger analyticsLogger = AnalyticsCompanion.Companion;
      analyticsLogger.getClass();
      AnalyticsLogger.logEvent(bundle, eventName);
    }
  }

  /** A screen event (screen_open, screen_close...) of a screen group, as {@link #logScreenResult}. */
  public static void logScreenEvent(int screenGroup, String eventName, String screen, String result) {
    logScreenResult(screenGroup, eventName, screen, result);
  }

  /**
   * Window end is first start time plus remote duration, e.g. first start 1,000,000 and duration
   * 86,400,000 give an end of 87,400,000 ms; a missing duration or first-start time counts as 0.
   */
  public static void updateLoggingWindow() {
    Long durationMs = ((RemoteConfigReader) remoteConfig.getValue()).getLong(
        "log_interaction_events_duration_ms");
    long duration = durationMs != null ? durationMs : 0;
    SharedPreferences sharedPreferences = (SharedPreferences) preferences.getValue();
    long firstStart = sharedPreferences.getLong("dralalio.launcher.key.FIRST_START_TIME", 0);
    windowEndMillis = firstStart + duration;
    // Open only when both inputs are positive and the end is still in the future.
    boolean isOpen = firstStart > 0 && duration > 0 && System.currentTimeMillis() < windowEndMillis;
    KProperty windowProp = propertyDelegates[0];
    loggingWindowState.setEnabled(isOpen);
  }

  /**
   * Three checks in order: the cached window flag, the window end time, then consent.
   */
  public static boolean isLoggingEnabled() {
    KProperty[] delegates = propertyDelegates;
    KProperty windowProp = delegates[0];
    Boolean windowOpen = (Boolean) loggingWindowState.enabled;
    if (!windowOpen) {
      return false;
    } else if (System.currentTimeMillis() >= windowEndMillis) {
      // The logging window has expired, so close it
      delegates = propertyDelegates;
      KProperty windowProperty = delegates[0];
      // Writing false means later calls return at the first check without reading the clock.
      loggingWindowState.setEnabled(Boolean.FALSE);
      return false;
    } else {
      Boolean requireConsent = ((RemoteConfigReader) remoteConfig.getValue()).getBoolean(
          "log_interaction_events_require_consent");
      // True only when remote config explicitly sets the consent requirement to false; a missing
      // value keeps consent required.
      boolean requiresConsent = requireConsent != null ? !requireConsent.booleanValue() : false;
      // Short-circuits, so the consent checker is resolved only when consent is required.
      boolean hasConsent = requiresConsent || ((AnalyticsConsentManager) ((AnalyticsConsentContract) consentChecker.getValue())).isCollectionEnabled();
      if (hasConsent) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the Koin instance held by GlobalContext.
   */
  @Override
  public final Koin getKoin() {
    return GlobalContext.INSTANCE.get();
  }
}
