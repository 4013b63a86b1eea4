package app.core;

/**
 * The launcher's widget host, which the settings screens add and move home-screen widgets through.
 */
public class WidgetHost {
    /** The player of the widget stack's explainer video in the stack sheet (it starts by itself). */
    public Object autoplay;
    /** The preview image of a widget stack (a Drawable, or a loader of one). */
    public Object preview;

    /** The services of the widget host, as the dependency graph builds it (CaseContinuation 21); features is made when first needed. */
    public android.content.Context context;
    public StateStore stateStore;
    public WidgetRegistry widgetRegistry;
    public PrefsStore prefsStore;
    public ListLoader listLoader;
    public ValueSource valueSource;
    public Reference reference;
    public LazyWrapper features;
    public ErrorReporter errorReporter;
    public AppOrder appOrder;
    public IconProvider iconProvider;

    public WidgetHost() {
    }

    public WidgetHost(android.content.Context context, StateStore stateStore, WidgetRegistry widgetRegistry, PrefsStore prefsStore, ListLoader listLoader, ValueSource valueSource, Reference reference, LazyWrapper features, ErrorReporter errorReporter, AppOrder appOrder, IconProvider iconProvider) {
        this.context = context;
        this.stateStore = stateStore;
        this.widgetRegistry = widgetRegistry;
        this.prefsStore = prefsStore;
        this.listLoader = listLoader;
        this.valueSource = valueSource;
        this.reference = reference;
        this.features = features;
        this.errorReporter = errorReporter;
        this.appOrder = appOrder;
        this.iconProvider = iconProvider;
    }
}
