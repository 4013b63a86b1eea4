/*
 * Holds the services the launcher's features work with, one final field each, all set once by the
 * constructor and never changed afterwards. Apart from them, a single static flag decides whether
 * the feature highlight is shown, and it is shared by every instance and by the whole app.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * The launcher's features service, as the dependency graph builds it (CaseContinuation 18) from
 * the services the features work with. {@link #setEnabled} switches the launcher's feature
 * highlight (the badge pointing at what is new) for the whole app.
 */
public class LauncherFeatures extends Provider20 {
    /**
     * A bare object with no state or methods of its own.
     */
    public static final Object Companion = new Object();
    /**
     * Static, so one value is shared by all instances. Volatile, so a change made on one thread is
     * seen by readers on any other thread. It starts true, so the highlight shows until
     * setEnabled(false) is called.
     */
    private static volatile boolean enabled = true;

    public final Instance instance;
    public final LauncherScope scope;
    public final SharedPreferences preferences;
    public final StateStore stateStore;
    public final ValueSource valueSource;
    public final WidgetRegistry widgetRegistry;
    public final Reference reference;
    public final IconCache iconCache;
    public final JobExecutor jobExecutor;
    public final FeatureHost featureHost;
    public final PrefsSource prefsSource;
    public final LayoutHelper layoutHelper;
    public final Gatekeeper gatekeeper;
    public final ViewBinder viewBinder;
    public final ContextKey contextKey;
    public final WidgetHost widgetHost;
    public final CacheBundleFactory cacheBundleFactory;
    public final BundleSource bundleSource;
    public final ItemBinder itemBinder;
    public final ProfileSource profileSource;
    public final Policy policy;

    /**
     * Stores each argument exactly as given, with no null checks. A null service is only noticed
     * when code later uses that field.
     */
    public LauncherFeatures(Instance instance, LauncherScope scope, SharedPreferences preferences, StateStore stateStore,
                            ValueSource valueSource, WidgetRegistry widgetRegistry, Reference reference, IconCache iconCache,
                            JobExecutor jobExecutor, FeatureHost featureHost, PrefsSource prefsSource, LayoutHelper layoutHelper,
                            Gatekeeper gatekeeper, ViewBinder viewBinder, ContextKey contextKey, WidgetHost widgetHost,
                            CacheBundleFactory cacheBundleFactory, BundleSource bundleSource, ItemBinder itemBinder,
                            ProfileSource profileSource, Policy policy) {
        this.instance = instance;
        this.scope = scope;
        this.preferences = preferences;
        this.stateStore = stateStore;
        this.valueSource = valueSource;
        this.widgetRegistry = widgetRegistry;
        this.reference = reference;
        this.iconCache = iconCache;
        this.jobExecutor = jobExecutor;
        this.featureHost = featureHost;
        this.prefsSource = prefsSource;
        this.layoutHelper = layoutHelper;
        this.gatekeeper = gatekeeper;
        this.viewBinder = viewBinder;
        this.contextKey = contextKey;
        this.widgetHost = widgetHost;
        this.cacheBundleFactory = cacheBundleFactory;
        this.bundleSource = bundleSource;
        this.itemBinder = itemBinder;
        this.profileSource = profileSource;
        this.policy = policy;
    }

    /** Whether the feature highlight is shown. */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        // Takes effect at once for every later isEnabled call in the app. Only another call to
        // setEnabled changes it again.
        enabled = value;
    }
}
