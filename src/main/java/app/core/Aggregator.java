/*
 * Holds the dependencies of the home screen's content aggregator as the dependency graph hands
 * them over. Every collaborator arrives once through the constructor and is kept in a final public
 * field, so the set cannot change afterwards. The screen factory arrives wrapped in a LazyWrapper
 * rather than as a built object. No method here reads or combines these fields.
 */
package app.core;

/**
 * Gathers the home screen's content from its sources, as the dependency graph builds it
 * (CaseContinuation 20): its screen factory (lazy, {@link #factory}) and the services it reads from.
 */
public class Aggregator extends Provider25 {
    /**
     * Wrapper around the screen factory, kept as the wrapper itself rather than what it produces.
     */
    public final LazyWrapper factory;
    public final Pager pager;
    public final DataSource dataSource;
    public final SettingsStore settingsStore;
    public final PersistenceStore persistenceStore;
    public final TaskRunner taskRunner;
    public final SyncStore syncStore;
    public final ValueSource valueSource;
    public final WidgetRegistry widgetRegistry;
    public final Reference reference;
    public final Outbox outbox;
    public final LauncherScope scope;
    public final ErrorReporter errorReporter;
    public final ImageRepository imageRepository;

    /**
     * Each argument is stored unchecked in the field of the same name, so a null passed in stays
     * null in that field.
     */
    public Aggregator(LazyWrapper factory, Pager pager, DataSource dataSource, SettingsStore settingsStore,
                      PersistenceStore persistenceStore, TaskRunner taskRunner, SyncStore syncStore, ValueSource valueSource,
                      WidgetRegistry widgetRegistry, Reference reference, Outbox outbox, LauncherScope scope,
                      ErrorReporter errorReporter, ImageRepository imageRepository) {
        this.factory = factory;
        this.pager = pager;
        this.dataSource = dataSource;
        this.settingsStore = settingsStore;
        this.persistenceStore = persistenceStore;
        this.taskRunner = taskRunner;
        this.syncStore = syncStore;
        this.valueSource = valueSource;
        this.widgetRegistry = widgetRegistry;
        this.reference = reference;
        this.outbox = outbox;
        this.scope = scope;
        this.errorReporter = errorReporter;
        this.imageRepository = imageRepository;
    }
}
