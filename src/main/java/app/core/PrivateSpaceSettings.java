/*
 * Carries what the home screen list's rows need, in one of two forms that do not mix: the
 * one-argument constructor takes only the shared SettingsHolder and leaves every service field
 * null, while the twenty-argument constructor fills every service field and leaves holder null.
 * Code that reads either group must know which constructor built the instance, since nothing here
 * checks for the missing group.
 */
package app.core;

/** The item binder of the home screen's list, with the state its rows share ({@code holder}). */
public class PrivateSpaceSettings extends ItemBinder {
    /**
     * Final, so it is fixed at construction; it is null on an instance made by the services
     * constructor.
     */
    public final SettingsHolder holder;

    public PrivateSpaceSettings(SettingsHolder holder) {
        this.holder = holder;
    }

    /** The delegated properties of the private space settings (none are delegated). */
    public static final Object propertyRefs = new kotlin.reflect.KProperty[0];

    /** The services of the private space settings, as the dependency graph builds it (CaseContinuation 17). */
    public android.content.Context context;
    /**
     * These fields are public and not final, so they may be replaced after construction; nothing
     * here keeps them in step with holder.
     */
    public LauncherScope scope;
    public android.content.SharedPreferences preferences;
    public ValueSource valueSource;
    public RestoreTarget restoreTarget;
    public Toggle toggle;
    public FeedbackHelper feedbackHelper;
    public ShortcutListController shortcutListController;
    public ShortcutRepository shortcutRepository;
    public ErrorReporter errorReporter;
    public DeviceInfo deviceInfo;
    /** The home screen's factory and its aggregator, made when first needed. */
    public LazyWrapper factory;
    public ProfileSource profileSource;
    public AppsProvider appsProvider;
    public ThemeSource themeSource;
    public DefaultLauncherChecker defaultLauncherChecker;
    public DeviceState deviceState;
    public Reference reference;
    public SettingsGroup settingsGroup;
    public LazyWrapper aggregator;

    public PrivateSpaceSettings(android.content.Context context, LauncherScope scope, android.content.SharedPreferences preferences,
                                ValueSource valueSource, RestoreTarget restoreTarget, Toggle toggle, FeedbackHelper feedbackHelper,
                                ShortcutListController shortcutListController, ShortcutRepository shortcutRepository,
                                ErrorReporter errorReporter, DeviceInfo deviceInfo, LazyWrapper factory, ProfileSource profileSource,
                                AppsProvider appsProvider, ThemeSource themeSource, DefaultLauncherChecker defaultLauncherChecker,
                                DeviceState deviceState, Reference reference, SettingsGroup settingsGroup, LazyWrapper aggregator) {
        // The this(...) call must come first in a Java constructor, so holder is set to null
        // before any service is stored, and it stays null for this instance's whole life because
        // it is final.
        this((SettingsHolder) null);
        // Each argument is copied, in parameter order, into the field of the same name; a null
        // argument is stored as it is, with no check.
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.valueSource = valueSource;
        this.restoreTarget = restoreTarget;
        this.toggle = toggle;
        this.feedbackHelper = feedbackHelper;
        this.shortcutListController = shortcutListController;
        this.shortcutRepository = shortcutRepository;
        this.errorReporter = errorReporter;
        this.deviceInfo = deviceInfo;
        this.factory = factory;
        this.profileSource = profileSource;
        this.appsProvider = appsProvider;
        this.themeSource = themeSource;
        this.defaultLauncherChecker = defaultLauncherChecker;
        this.deviceState = deviceState;
        this.reference = reference;
        this.settingsGroup = settingsGroup;
        this.aggregator = aggregator;
    }
}
