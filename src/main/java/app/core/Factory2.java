/*
 * Holds what one factory works with: a set of registered instances, the scope and config its loads
 * run with, and about thirty service references. Those services arrive either all together through
 * the full constructor or one by one after the empty constructor, since every field apart from the
 * registered list can be reassigned. The registered list is the only member built for concurrent
 * access.
 */
package app.core;

/**
 * The launcher's factory 2, one of the types the dependency graph hands out.
 */
public class Factory2 {
    /** The instances registered with this factory, in registration order. */
    /** The video player that dialog previews play in (DispatchLambda 8). */
    public Object key;
    /**
     * A copy-on-write list, so a caller can iterate it while another thread registers. Each add
     * copies the whole backing array, which suits a list that is read often and changed rarely.
     */
    public final java.util.List<Instance> registered = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Registers an instance; an instance already registered is not added twice. */
    public void register(Instance instance) {
        // Duplicates are detected through the list's contains, which means Instance's equals.
        // Registering the same instance twice leaves one entry in its first position.
        if (!registered.contains(instance)) {
            registered.add(instance);
        }
    }

    /** The scope and environment the factory's loads run with. */
    public Object scope;
    public Object config;

    /** The services of the factory, as the dependency graph builds it (CaseContinuation 19). */
    public Pager pager;
    /**
     * Each service field can be reassigned at any time, so holders should read the field when they
     * use it rather than caching it early.
     */
    public DataSource dataSource;
    public UiState uiState;
    public SettingsStore settingsStore;
    public TaskRunner taskRunner;
    public Navigator navigator;
    public ActionHolder actionHolder;
    public ValueSource valueSource;
    public ProfileSource profileSource;
    public WidgetRegistry widgetRegistry;
    public Reference reference;
    public LauncherScope coroutineScope;
    public History history;
    public android.content.SharedPreferences preferences;
    public Router router;
    public Tracker tracker;
    public EventBus eventBus;
    public ErrorReporter errorReporter;
    public ImageRepository imageRepository;
    public MediaStore mediaStore;
    public Clock clock;
    public SingularApiClient singularApiClient;
    public Permissions permissions;
    public Broadcaster broadcaster;
    public IconProvider iconProvider;
    public dralalio.launcher.categorization.AppCategorizer appCategorizer;
    public TimerHelper timerHelper;
    public RemoteConfigReader remoteConfigReader;
    public android.content.Context context;

    /**
     * Leaves every service, the scope, config and key null. They must be assigned before anything
     * reads them.
     */
    public Factory2() {
    }

    /**
     * Stores each argument in its field unchanged, with no null checks, so a null service passed
     * here stays null.
     */
    public Factory2(Pager pager, DataSource dataSource, UiState uiState, SettingsStore settingsStore, TaskRunner taskRunner, Navigator navigator, ActionHolder actionHolder, ValueSource valueSource, ProfileSource profileSource, WidgetRegistry widgetRegistry, Reference reference, LauncherScope coroutineScope, History history, android.content.SharedPreferences preferences, Router router, Tracker tracker, EventBus eventBus, ErrorReporter errorReporter, ImageRepository imageRepository, MediaStore mediaStore, Clock clock, SingularApiClient singularApiClient, Permissions permissions, Broadcaster broadcaster, IconProvider iconProvider, dralalio.launcher.categorization.AppCategorizer appCategorizer, TimerHelper timerHelper, RemoteConfigReader remoteConfigReader, android.content.Context context) {
        this.pager = pager;
        this.dataSource = dataSource;
        this.uiState = uiState;
        this.settingsStore = settingsStore;
        this.taskRunner = taskRunner;
        this.navigator = navigator;
        this.actionHolder = actionHolder;
        this.valueSource = valueSource;
        this.profileSource = profileSource;
        this.widgetRegistry = widgetRegistry;
        this.reference = reference;
        this.coroutineScope = coroutineScope;
        this.history = history;
        this.preferences = preferences;
        this.router = router;
        this.tracker = tracker;
        this.eventBus = eventBus;
        this.errorReporter = errorReporter;
        this.imageRepository = imageRepository;
        this.mediaStore = mediaStore;
        this.clock = clock;
        this.singularApiClient = singularApiClient;
        this.permissions = permissions;
        this.broadcaster = broadcaster;
        this.iconProvider = iconProvider;
        this.appCategorizer = appCategorizer;
        this.timerHelper = timerHelper;
        this.remoteConfigReader = remoteConfigReader;
        this.context = context;
    }
}
