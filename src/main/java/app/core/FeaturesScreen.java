/*
 * Builds the productivity settings screen and keeps some of its switches in step with stored
 * preferences. The constructor stores its collaborators and copies the fullFeatures flag once from
 * the settings holder. createScreen lays out rows under category headers, then builds the screen
 * and attaches it to the parent. It also stores several switch rows in fields.
 * onSharedPreferenceChanged and refreshNotificationDots later read those fields to re-derive each
 * switch's checked state, so they do nothing for a row until createScreen has stored it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.settings.SettingsActivity;

/**
 * A screen whose rows are built on demand and then updated by key. The isXEnabled checks combine a
 * stored boolean, which counts as false when missing, with a second condition, so a switch can
 * read as off even when its stored value is true.
 */
public final class FeaturesScreen extends ScreenBase {

    public final FeatureHost featureHost;
    public final WidgetHost widgetHost;
    public final DeviceState deviceState;
    public final NotificationSource notificationSource;
    public final AppSettings appSettings;
    public final LayoutHelper layoutHelper;
    public final CacheBundleFactory smartSortHelper;
    public final PrefsSource prefsSource;
    /**
     * Only its root.hearingAids state is read, in createScreen, to decide whether the hearing-aids
     * row appears.
     */
    public final Instance rootScreen;
    public final IconCache iconCache;
    public final ShortcutHelper shortcutHelper;
    public final AnimationFactory2 hearingAidsState;
    public final PrefsStore prefsStore;
    public final WallpaperHelper wallpaperHelper;
    public final UsageStatsSource usageStats;
    public final ThemeHelper themeHelper;
    public final GestureHelper gestureHelper;
    public final HiddenAppsHelper hiddenAppsHelper;
    /**
     * A primitive copied at construction, so later changes to the settings holder do not reach it.
     * It drives the summaries and supported flags in createScreen, while the isWeatherEnabled,
     * isBatteryEnabled and isCalendarEventsEnabled checks re-read fullFeatures live through
     * settingsSource.
     */
    public final boolean fullFeatures;
    
    /**
     * Fixed for every instance and returned as is by getCategory.
     */
    public final FeatureCategory category = FeatureCategory.PRODUCTIVITY;

    /**
     * These row fields are null until createScreen assigns them. The usage-breaker, lock-screen,
     * notification-batching and notification-dots rows stay null when their createScreen
     * conditions fail, which is why every update path checks for null first.
     */
    public SwitchPref weatherPref;
    public SwitchPref usageBreakerPref;
    public SwitchPref batteryPref;
    public SwitchPref lockScreenPref;
    public SwitchPref mediaPlayerPref;
    public SwitchPref notificationBatchingPref;
    public SwitchPref calendarEventsPref;
    public SwitchPref notificationDotsPref;

    /**
     * Only fullFeatures is read from settings. The context and the two string keys go to
     * ScreenBase, and every other argument is stored unchanged for later use by the build and
     * update methods.
     */
    public FeaturesScreen(PrefsContext context, SettingsHolder settings, FeatureHost featureHost, PrefsSource prefsSource, Instance rootScreen, DeviceState deviceState, NotificationSource notificationSource, AppSettings appSettings, ShortcutHelper shortcutHelper, AnimationFactory2 hearingAidsState, PrefsStore prefsStore, WallpaperHelper wallpaperHelper, IconCache iconCache, WidgetHost widgetHost, LayoutHelper layoutHelper, CacheBundleFactory smartSortHelper, UsageStatsSource usageStats, ThemeHelper themeHelper, GestureHelper gestureHelper, HiddenAppsHelper hiddenAppsHelper) {
        super(context, "screen_feature", "pref_screen_features");
        this.featureHost = featureHost;
        this.prefsSource = prefsSource;
        this.rootScreen = rootScreen;
        this.deviceState = deviceState;
        this.notificationSource = notificationSource;
        this.appSettings = appSettings;
        this.shortcutHelper = shortcutHelper;
        this.hearingAidsState = hearingAidsState;
        this.prefsStore = prefsStore;
        this.wallpaperHelper = wallpaperHelper;
        this.iconCache = iconCache;
        this.widgetHost = widgetHost;
        this.layoutHelper = layoutHelper;
        this.smartSortHelper = smartSortHelper;
        this.usageStats = usageStats;
        this.themeHelper = themeHelper;
        this.gestureHelper = gestureHelper;
        this.hiddenAppsHelper = hiddenAppsHelper;
        this.fullFeatures = settings.fullFeatures;
    }

    /**
     * Needs both the stored SHOW_MEDIA_PLAYER flag and access reported by featureHost. Because &&
     * short-circuits, hasAccess is not consulted when the flag is false. The cast fails with
     * ClassCastException if featureHost is not a FeatureHostImpl.
     */
    public final boolean isMediaPlayerEnabled() {
        return prefsReader.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", false)
                && ((FeatureHostImpl) featureHost).hasAccess();
    }

    /**
     * Example: WEATHER_ENABLED stored true while settingsSource reports fullFeatures false gives
     * false, so the switch shows off.
     */
    public final boolean isWeatherEnabled() {
        return prefsReader.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false)
                && ((SettingsSource) settingsSource).settings().fullFeatures;
    }

    /**
     * Same rule as isWeatherEnabled but for SHOW_BATTERY. The battery row's availability is set
     * from this result when the screen is built.
     */
    public final boolean isBatteryEnabled() {
        return prefsReader.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false)
                && ((SettingsSource) settingsSource).settings().fullFeatures;
    }

    /**
     * Same rule as isWeatherEnabled but for CALENDAR_EVENTS_ENABLED.
     */
    public final boolean isCalendarEventsEnabled() {
        return prefsReader.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
                && ((SettingsSource) settingsSource).settings().fullFeatures;
    }

    /**
     * Three conditions must all hold: a current notification listener that carries
     * notificationInfo, the stored batching flag, and featureHost access. Example: flag true but
     * no current listener makes info null, so the result is false and hasAccess is never called.
     */
    public final boolean isNotificationAccessEnabled() {
        NotificationListener listener = NotificationListenerHolder.current();
        NotificationInfo info = listener != null ? listener.notificationInfo : null;
        return prefsReader.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false)
                && info != null && ((FeatureHostImpl) featureHost).hasAccess();
    }

    /**
     * Mirrors the dots state reported by featureHost rather than any stored key. setChecked and
     * notifyChanged run only when the row's checked state actually differs, and the call is a
     * no-op before createScreen has stored the row.
     */
    @Override
    public final void refreshNotificationDots() {
        SwitchPref pref = notificationDotsPref;
        if (pref == null) return;
        boolean enabled = ((FeatureHostImpl) featureHost).notificationDotsEnabled();
        if (pref.checked != enabled) {
            pref.setChecked(enabled);
            pref.notifyChanged();
        }
    }

    /**
     * The prefs argument is never read; each case re-derives its value through the same check used
     * at build time. A null key, which SharedPreferences sends after clear() on newer Android
     * releases, returns at once. Keys with no case are ignored, and return and break both end the
     * method.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key == null) return;
        switch (key) {
            case "dralalio.launcher.key.SHOW_BATTERY": {
                SwitchPref pref = batteryPref;
                if (pref == null) return;
                boolean enabled = isBatteryEnabled();
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
            case "dralalio.launcher.key.WEATHER_ENABLED": {
                SwitchPref pref = weatherPref;
                if (pref == null) return;
                boolean enabled = isWeatherEnabled();
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
            // The usage-breaker state comes from themeHelper cast to UsageHost, not from the
            // changed preference.
            case "dralalio.launcher.key.ENABLE_USAGE_BREAKER": {
                SwitchPref pref = usageBreakerPref;
                if (pref == null) return;
                boolean enabled = ((UsageHost) themeHelper).getCategory();
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
            // Reads lockEnabled from deviceState cast to LockScreenState. The cast fails if a
            // different DeviceState implementation was passed in.
            case "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED": {
                SwitchPref pref = lockScreenPref;
                if (pref == null) return;
                boolean enabled = ((LockScreenState) deviceState).lockEnabled;
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
            case "dralalio.launcher.key.SHOW_MEDIA_PLAYER": {
                SwitchPref pref = mediaPlayerPref;
                if (pref == null) return;
                boolean enabled = isMediaPlayerEnabled();
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
            case "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED": {
                SwitchPref pref = notificationBatchingPref;
                if (pref == null) return;
                boolean enabled = isNotificationAccessEnabled();
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
            case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED": {
                SwitchPref pref = calendarEventsPref;
                if (pref == null) return;
                boolean enabled = isCalendarEventsEnabled();
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
            // Same derivation as refreshNotificationDots, so a change to the stored key and an
            // external refresh both settle on the featureHost state.
            case "dralalio.launcher.key.NOTIFICATION_DOTS": {
                SwitchPref pref = notificationDotsPref;
                if (pref == null) return;
                boolean enabled = ((FeatureHostImpl) featureHost).notificationDotsEnabled();
                if (pref.checked != enabled) {
                    pref.setChecked(enabled);
                    pref.notifyChanged();
                }
                break;
            }
        }
    }

    /**
     * Adds rows in the order the calls appear: instant access, digital wellbeing, app
     * organization, smart search, shortcuts and gestures, then advanced. As a side effect it
     * assigns the row fields used by the update methods. A second call replaces them with the
     * newer screen's rows.
     */
    @Override
    public final PrefScreen createScreen(SettingsActivity activity, PrefScreenBuilder parent) {
        PrefScreenBuilder builder = new PrefScreenBuilder(parent, screenKey);
        builder.titleRes = R.string.pref_category_productivity;
        builder.summaryRes = R.string.pref_category_productivity_summary;
        builder.iconRes = R.drawable.ic_ip_act_star;
        builder.visible = false;
        CategoryPref instantAccess = new CategoryPref("features_category_instant_access");
        instantAccess.titleRes = R.string.pref_category_instant_access;
        builder.add(instantAccess);
        // Both notification rows are skipped on the device whose Build.DEVICE is "jagar", leaving
        // notificationDotsPref null there.
        if (!ObjectsUtil.areEqual(Build.DEVICE, "jagar")) {
            SwitchPref pref = new SwitchPref("dralalio.launcher.key.NOTIFICATION_DOTS");
            // -1: the same summary is shown whether the switch is on or off
            pref.summaryOnRes = -1;
            pref.available = false;
            pref.titleRes = R.string.pref_notification_previews_title_v2;
            // Without fullFeatures, the summary switches to the low-RAM notice and supported is
            // cleared. notifyChanged follows so the row reflects both values.
            pref.summaryRes = this.fullFeatures ? R.string.pref_notification_previews_summary_v2 : R.string.pref_notifications_unsupported_low_ram;
            pref.supported = this.fullFeatures;
            pref.notifyChanged();
            pref.iconRes = R.drawable.ic_ip_act_message;
            ActionFactory dotsAction = new ActionFactory(this, 1);
            pref.callback = new PrefActionWrapper(dotsAction, this, "notifications", 0);
            builder.add(pref);
            notificationDotsPref = pref;
        }
        ClickablePref agendaPref = new ClickablePref("calendar_agenda");
        agendaPref.titleRes = R.string.pref_calendar_agenda_title;
        agendaPref.summaryRes = R.string.pref_calendar_agenda_summary;
        agendaPref.iconRes = R.drawable.ic_ip_act_calendar;
        ActionFactory2 agendaFactory = new ActionFactory2(this, 1);
        agendaPref.action = new PrefActionWrapper(this, "calendar_agenda", agendaFactory);
        builder.add(agendaPref);
        SwitchPref eventsPref = new SwitchPref("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED");
        eventsPref.summaryOnRes = -1;
        eventsPref.titleRes = R.string.pref_calendar_home_events_title_v2;
        eventsPref.summaryRes = R.string.pref_calendar_home_events_summary_v2;
        eventsPref.iconRes = R.drawable.ic_ip_act_event;
        // availability is fixed here from the current check. Later preference changes update only
        // the checked state through onSharedPreferenceChanged.
        eventsPref.available = isCalendarEventsEnabled();
        FoldersAction eventsAction = new FoldersAction(this);
        eventsPref.callback = new PrefActionWrapper(eventsAction, this, "calendar_events", 0);
        builder.add(eventsPref);
        calendarEventsPref = eventsPref;
        SwitchPref weatherPref = new SwitchPref("weather");
        weatherPref.summaryOnRes = -1;
        weatherPref.titleRes = R.string.pref_weather_title_v2;
        weatherPref.summaryRes = R.string.pref_weather_summary_v2;
        weatherPref.available = isWeatherEnabled();
        weatherPref.iconRes = R.drawable.ic_ip_cat_weather;
        MostUsedAction weatherAction = new MostUsedAction(this);
        weatherPref.callback = new PrefActionWrapper(weatherAction, this, "weather", 0);
        builder.add(weatherPref);
        // The weather helper receives the builder and the weather switch right after that switch
        // is added, so any rows it adds follow it.
        WeatherSettings.addRows(this, builder, weatherPref);
        this.weatherPref = weatherPref;
        SwitchPref mediaPref = new SwitchPref("dralalio.launcher.key.SHOW_MEDIA_PLAYER");
        mediaPref.summaryOnRes = -1;
        mediaPref.titleRes = R.string.pref_media_player_title_v2;
        mediaPref.summaryRes = R.string.pref_media_player_summary_v2;
        mediaPref.iconRes = R.drawable.ic_ip_cat_video_player;
        mediaPref.available = isMediaPlayerEnabled();
        SmartSortAction mediaAction = new SmartSortAction(this);
        mediaPref.callback = new PrefActionWrapper(mediaAction, this, "media_player", 0);
        builder.add(mediaPref);
        mediaPlayerPref = mediaPref;
        ClickablePref musicPref = new ClickablePref("edit_media");
        // The title is resolved through the activity instead of being left as a resource id like
        // most rows.
        musicPref.title = resolveTitle(activity, R.string.category_music_v2);
        musicPref.summaryRes = R.string.pref_music_apps_summary;
        musicPref.iconRes = R.drawable.ic_ip_cat_music;
        AppsAction musicAction = new AppsAction(this, 2);
        musicPref.action = new PrefActionWrapper(this, "music_apps", musicAction);
        builder.add(musicPref);
        RootHolder rootHolder = rootScreen.root;
        // The row appears when hearing aids are enabled or when the key already has a stored
        // value. Once the key is set, the row stays visible even if hearing aids are later turned
        // off.
        if (rootHolder.hearingAids.hearingAidsEnabled || prefsReader.contains("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION")) {
            SwitchPref aidsPref = new SwitchPref("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION");
            aidsPref.summaryOnRes = -1;
            aidsPref.titleRes = R.string.music_apps_use_hearing_aids;
            aidsPref.summaryRes = R.string.pref_music_apps_use_hearing_aids_summary;
            aidsPref.iconRes = R.drawable.ic_ip_cat_music;
            aidsPref.available = true;
            aidsPref.callback = new NearbyDevicesGate(this, activity);
            // The gate is installed first and then wrapped, so the wrapper surrounds it. Swapping
            // these two lines would drop the gate.
            aidsPref.callback = new PrefActionWrapper(aidsPref.callback, this, "hearing_aids", 0);
            builder.add(aidsPref);
        }
        CategoryPref digitalWellbeing = new CategoryPref("features_category_digital_wellbeing");
        digitalWellbeing.titleRes = R.string.pref_category_digital_wellbeing;
        builder.add(digitalWellbeing);
        // When the flag is off, the row is never created and usageBreakerPref stays null.
        if (FeatureFlags.usageBreakerSupported) {
            SwitchPref usagePref = new SwitchPref("dralalio.launcher.key.ENABLE_USAGE_BREAKER");
            usagePref.summaryOnRes = -1;
            usagePref.title = resolveTitle(activity, R.string.usage_breaker);
            usagePref.summaryRes = R.string.pref_usage_breaker_summary;
            usagePref.iconRes = R.drawable.ic_ip_act_timer;
            AppsAction action = new AppsAction(this, 1);
            usagePref.callback = new PrefActionWrapper(action, this, "usage_breaker", 0);
            builder.add(usagePref);
            this.usageBreakerPref = usagePref;
        }
        // The row is hidden only when the setting is exactly Boolean.FALSE. A missing setting or
        // any other value keeps it.
        if (!ObjectsUtil.areEqual(Build.DEVICE, "jagar") && !ObjectsUtil.areEqual(SettingsReader.get("allow_notification_summary"), Boolean.FALSE)) {
            NotificationListener listener = NotificationListenerHolder.current();
            NotificationInfo info = listener != null ? listener.notificationInfo : null;
            String summary = info != null ? info.summary() : null;
            Context context = this.appContext;
            // Three outcomes. Without fullFeatures, the low-RAM notice is shown. With fullFeatures
            // and a listener summary, the resource text and that summary are joined through
            // concatenation_middot. With fullFeatures and no summary, only the resource text is
            // shown.
            String prefSummary = this.fullFeatures
                    ? (summary != null ? DimensionHelper.format(context, R.string.concatenation_middot, 0, R.string.pref_notification_summary_summary, summary, null, 18) : context.getString(R.string.pref_notification_summary_summary))
                    : context.getString(R.string.pref_notifications_unsupported_low_ram);
            SwitchPref batchingPref = new SwitchPref("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED");
            batchingPref.summaryOnRes = -1;
            batchingPref.iconRes = R.drawable.ic_ip_act_inbox;
            batchingPref.titleRes = R.string.notification_summary;
            batchingPref.summary = prefSummary;
            batchingPref.supported = this.fullFeatures;
            batchingPref.notifyChanged();
            // availability follows the combined listener, flag and access check at build time.
            batchingPref.available = isNotificationAccessEnabled();
            LockAction lockAction = new LockAction(this, 1);
            batchingPref.callback = new PrefActionWrapper(lockAction, this, "notification_summary", 0);
            builder.add(batchingPref);
            notificationBatchingPref = batchingPref;
        }
        CategoryPref appOrganization = new CategoryPref("features_category_app_organization");
        appOrganization.titleRes = R.string.pref_category_app_organization;
        builder.add(appOrganization);
        ClickablePref hiddenAppsPref = new ClickablePref("hidden_apps");
        hiddenAppsPref.titleRes = R.string.pref_hide_apps_title;
        hiddenAppsPref.summaryRes = R.string.pref_hide_apps_summary;
        hiddenAppsPref.iconRes = R.drawable.ic_ip_act_eye_crossed;
        ActionFactory2 hiddenFactory = new ActionFactory2(this, 0);
        hiddenAppsPref.action = new PrefActionWrapper(this, "hidden_apps", hiddenFactory);
        // hiddenAppsPref is not passed to builder.add here. It is handed to the helper, and the
        // clickable the helper returns becomes the folders row.
        ClickablePref foldersPref = PrefListHelper.addAndCreateClickable(builder, hiddenAppsPref, "pop_ups_explanation");
        foldersPref.titleRes = R.string.pref_folders_title;
        foldersPref.summaryRes = R.string.pref_folders_summary;
        foldersPref.iconRes = R.drawable.ic_ip_act_folder;
        FoldersAction foldersAction = new FoldersAction(this);
        foldersPref.action = new PrefActionWrapper(this, "folders", foldersAction);
        builder.add(foldersPref);
        SwitchPref mostUsedPref = new SwitchPref("dralalio.launcher.key.SHOW_MOST_USED_APPS");
        mostUsedPref.summaryOnRes = -1;
        mostUsedPref.available = true;
        mostUsedPref.titleRes = R.string.pref_show_most_used;
        mostUsedPref.summaryRes = R.string.pref_show_most_used_summary_v2;
        mostUsedPref.iconRes = R.drawable.ic_unthemed_suggestion;
        mostUsedPref.action = new MostUsedAction(this);
        // Wraps whatever callback the switch already holds, because only action was assigned
        // above.
        mostUsedPref.callback = new PrefActionWrapper(mostUsedPref.callback, this, "most_used_apps", 0);
        builder.add(mostUsedPref);
        SwitchPref smartSortPref = new SwitchPref("dralalio.launcher.key.SMART_SORT");
        smartSortPref.summaryOnRes = -1;
        smartSortPref.available = true;
        smartSortPref.titleRes = R.string.pref_smart_sort;
        smartSortPref.summaryRes = R.string.pref_smart_sort_summary_v3;
        smartSortPref.iconRes = R.drawable.ic_ip_act_timer;
        smartSortPref.action = new SmartSortAction(this);
        smartSortPref.callback = new PrefActionWrapper(smartSortPref.callback, this, "smart_sort", 0);
        builder.add(smartSortPref);
        CategoryPref smartSearch = new CategoryPref("features_category_smart_search");
        smartSearch.titleRes = R.string.pref_category_smart_search;
        builder.add(smartSearch);
        ClickablePref searchPref = new ClickablePref("search");
        searchPref.titleRes = R.string.pref_category_smart_search;
        searchPref.summaryRes = R.string.pref_smart_search_summary;
        searchPref.iconRes = R.drawable.ic_ip_act_search;
        ActionFactory search = new ActionFactory(this, 2);
        searchPref.action = new PrefActionWrapper(this, "search", search);
        builder.add(searchPref);
        CategoryPref shortcutsGestures = new CategoryPref("features_category_shortcuts_gestures");
        shortcutsGestures.titleRes = R.string.pref_category_shortcuts_gestures;
        builder.add(shortcutsGestures);
        SwitchPref googlePref = new SwitchPref("dralalio.launcher.key.GOOGLE_BUTTON");
        googlePref.summaryOnRes = -1;
        googlePref.titleRes = R.string.niagara_button;
        googlePref.summaryRes = R.string.pref_niagara_button_summary_v2;
        googlePref.iconRes = R.drawable.ic_ip_act_niagara_button;
        FallbackBackdropRenderer googleAction = new FallbackBackdropRenderer(3);
        googlePref.callback = new PrefActionWrapper(googleAction, this, "niagara_button", 0);
        builder.add(googlePref);
        // The lock row needs root or secure access. Without it, lockScreenPref stays null and lock
        // changes are ignored by onSharedPreferenceChanged.
        LockScreenState lockState = (LockScreenState) deviceState;
        if (lockState.rootAccess || lockState.secureAccess) {
            SwitchPref lockPref = new SwitchPref("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED");
            lockPref.summaryOnRes = -1;
            lockPref.title = resolveTitle(activity, R.string.pref_lock_screen_implementation_title_v2);
            Context context = this.appContext;
            String lockSummary = context.getString(R.string.pref_lock_screen_implementation_summary_v2);
            // Example: rootAccess false with secureAccess true prefixes the summary with the
            // root_required text joined through concatenation_middot. With rootAccess true, the
            // plain summary is used.
            String value = !((LockScreenState) deviceState).rootAccess
                    ? DimensionHelper.format(context, R.string.concatenation_middot, R.string.root_required, 0, null, lockSummary, 12)
                    : lockSummary;
            lockPref.summary = value;
            lockPref.iconRes = R.drawable.ic_ip_act_power_settings;
            LockAction act = new LockAction(this, 2);
            lockPref.callback = act;
            // The plain LockAction is assigned first so the wrapper receives it as the callback it
            // surrounds.
            lockPref.callback = new PrefActionWrapper(lockPref.callback, this, "lock_screen", 0);
            builder.add(lockPref);
            this.lockScreenPref = lockPref;
        }
        CategoryPref advanced = new CategoryPref("features_category_advanced");
        advanced.titleRes = R.string.pref_advanced;
        builder.add(advanced);
        ClickablePref widgetsPref = new ClickablePref("widgets");
        widgetsPref.titleRes = R.string.pref_custom_widget_add;
        widgetsPref.iconRes = R.drawable.ic_ip_act_widget;
        AppsAction widgetAction = new AppsAction(this, 0);
        widgetsPref.action = new PrefActionWrapper(this, "add_widget", widgetAction);
        // Same helper pattern as the folders row: the widgets row goes to the helper, and its
        // return value is the move-widget row.
        ClickablePref moveWidget = PrefListHelper.addAndCreateClickable(builder, widgetsPref, "move_home_widget");
        moveWidget.titleRes = R.string.pref_move_home_widget;
        moveWidget.iconRes = R.drawable.ic_ip_act_arrows_vertical;
        LockAction moveAction = new LockAction(this, 0);
        moveWidget.action = new PrefActionWrapper(this, "move_home_widget", moveAction);
        builder.add(moveWidget);
        SwitchPref batteryPref = new SwitchPref("dralalio.launcher.key.SHOW_BATTERY");
        batteryPref.summaryOnRes = -1;
        batteryPref.pinned = false;
        batteryPref.available = isBatteryEnabled();
        batteryPref.titleRes = R.string.pref_show_battery;
        batteryPref.iconRes = R.drawable.ic_ip_act_battery_high;
        ActionFactory batteryAction = new ActionFactory(this, 0);
        batteryPref.callback = new PrefActionWrapper(batteryAction, this, "battery", 0);
        builder.add(batteryPref);
        this.batteryPref = batteryPref;
        // The is_tablet resource picks exactly one of two rows: the two-column layout switch on
        // tablets, or the rotation switch otherwise.
        if (activity.getResources().getBoolean(R.bool.is_tablet)) {
            SwitchPref layoutPref = new SwitchPref("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN");
            layoutPref.summaryOnRes = -1;
            layoutPref.available = true;
            layoutPref.titleRes = R.string.pref_large_screen_two_column_layout_title_v2;
            layoutPref.summaryRes = R.string.pref_large_screen_two_column_layout_summary;
            layoutPref.iconRes = R.drawable.ic_ip_act_two_colums;
            IntKey layoutAction = new IntKey(3);
            layoutPref.callback = new PrefActionWrapper(layoutAction, this, "two_column_layout", 0);
            builder.add(layoutPref);
        } else {
            SwitchPref rotationPref = new SwitchPref("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE");
            rotationPref.summaryOnRes = -1;
            rotationPref.available = false;
            rotationPref.titleRes = R.string.pref_allow_home_screen_rotation;
            rotationPref.summaryRes = R.string.pref_allow_home_screen_rotation_summary;
            rotationPref.iconRes = R.drawable.ic_ip_act_autorotate;
            // Wraps whatever callback the new switch already holds, since no action is set on it
            // first.
            rotationPref.callback = new PrefActionWrapper(rotationPref.callback, this, "landscape_mode", 0);
            builder.add(rotationPref);
        }
        // This is the only switch here with separate on and off summaries; the others set
        // summaryOnRes to -1.
        SwitchPref hapticPref = new SwitchPref("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK");
        hapticPref.available = true;
        hapticPref.titleRes = R.string.pref_allow_haptic_feedback;
        hapticPref.summaryRes = R.string.pref_allow_haptic_feedback_summary_off;
        hapticPref.summaryOnRes = R.string.pref_allow_haptic_feedback_summary_on;
        hapticPref.iconRes = R.drawable.ic_ip_act_vibrate;
        HapticAction hapticAction = new HapticAction(27, this);
        hapticPref.callback = new PrefActionWrapper(hapticAction, this, "haptic_feedback", 0);
        builder.add(hapticPref);

        // parent is used twice: once as the builder's parent and again to register the built
        // screen, which is also returned to the caller.
        PrefScreen result = builder.build();
        parent.addScreen(result);
        return result;
    }

    /**
     * Always PRODUCTIVITY, because the field is final and set at declaration.
     */
    @Override
    public final FeatureCategory getCategory() {
        return this.category;
    }
}
