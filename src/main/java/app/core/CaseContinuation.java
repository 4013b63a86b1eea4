/*
 * Bundles many unrelated two-argument callbacks into one class and picks one by the integer chosen
 * at construction, so a single type can serve as a click handler, a fold step, a comparator or a
 * factory. A caller builds the object with a case id and later calls invoke(first, second). The
 * meaning and types of both arguments depend entirely on that id. Some cases read a value from a
 * holder. Click cases open help pages, settings or a styles screen and yield the shared unit
 * value. Fold cases walk nodes, factory cases resolve dependencies from a scope by class key and
 * build large objects, and one case compares items by rank.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.categorization.AppCategorizer;
import dralalio.launcher.settings.SettingsActivity;

/**
 * Every behaviour lives in one switch, so adding a callback means adding a case and constructing
 * instances with the new id; the id is final and cannot be changed after construction.
 */
public final class CaseContinuation implements CoroutineFunction {
    /**
     * Selects the branch taken by invoke. The ids 0 to 26 each have their own case, and any other
     * value, negative ones included, falls through to the default help-page click.
     */
    public final int caseId;

        /**
         * Stores the selector only; no other state is kept, so one instance can be invoked any
         * number of times with the same behaviour.
         */
        public CaseContinuation(int i) {
            this.caseId = i;
        }

        /**
         * Sets the same selector as the one-argument constructor; the feature object passed in is
         * not stored.
         */
        public CaseContinuation(LauncherFeatures features, int i) {
            this.caseId = i;
        }

        /**
         * Each case casts first and second to the types it expects, so passing the wrong kind of
         * object for the configured id throws ClassCastException before any side effect happens.
         */
        @Override
        public final Object invoke(Object first, Object second) {
            // Side-effect-only cases return this shared unit object instead of null, so callers
            // can tell that the callback ran to completion from a case that produced no value.
            Object unit = UnitValue.INSTANCE;
            int i = this.caseId;
            // Declared outside the switch so every case that breaks, rather than returning early,
            // hands its value to the single return at the end.
            Object result = null;
            Object found = null;
            Integer count = null;
            Object actionResult = null;
            // Each case id selects one of the bundled two-argument callbacks.
            switch (i) {
                case 0:
                    Receiver receiver = (Receiver) first;
                    // The first argument is only cast, never read; the result is whatever the
                    // holder's value field holds at call time, null included.
                    result = ((ValueHolder) second).value;
                    break;
                case 1:
                    Receiver receiver2 = (Receiver) first;
                    // Asks the provider's source for a fresh value on every call rather than
                    // caching it, so repeated invocations can see different results.
                    result = ((ProviderRef) second).source.get();
                    break;
                case 2:
                    ColorGridItem holder = (ColorGridItem) first;
                    View view = (View) second;
                    BaseLauncherActivity baseLauncherActivity = holder.parent;
                    // Uses the parent activity of the grid item as the launching context, so the
                    // help page opens from the screen that hosts the tapped item; the clicked view
                    // is not used for a transition here.
                    AnimationAwait.openUrl(baseLauncherActivity, "https://help.homescreen.example/article/173-integrated-calculator");
                    result = unit;
                    break;
                case 3:
                    View clickedView = (View) first;
                    ((BaseMatcher) second).handleClick();
                    result = unit;
                    break;
                case 4:
                    View longClickedView = (View) first;
                    // The only case that returns straight away instead of breaking, so its boolean
                    // comes from the matcher and skips the shared result variable.
                    return ((BaseMatcher) second).matches(longClickedView);
                case 5:
                    View actionView = (View) first;
                    Action action = ((ActionOwner) second).action;
                    // With no action attached the callback reports false, meaning the event was
                    // not handled; with an action, its Boolean answer for the view is returned,
                    // unboxed and reboxed on the way through.
                    if (action != null) {
                        actionResult = ((Boolean) action.invoke(actionView)).booleanValue();
                        result = actionResult;
                        break;
                    }
                    result = Boolean.FALSE;
                    break;
                case 6:
                    PurchaseHighlightView highlightView = (HighlightArgs) first;
                    View view2 = (View) second;
                    // Opens the page through the activity reference held by the highlight view,
                    // using the same helper that the grid-item help cases use.
                    AnimationAwait.openUrl(highlightView.activityRef, "https://help.homescreen.example/article/144-server-not-reachable");
                    result = unit;
                    break;
                case 7:
                    ColorGridItem holder2 = (ColorGridItem) first;
                    View view3 = (View) second;
                    BaseLauncherActivity baseLauncherActivity3 = holder2.parent;
                    AnimationAwait.openUrl(baseLauncherActivity3, "https://help.homescreen.example/article/102-launcher-not-staying-as-default");
                    result = unit;
                    break;
                case 8:
                    ColorGridItem holder3 = (ColorGridItem) first;
                    View view4 = (View) second;
                    // Turns the feature flag off before opening settings, so the settings screen
                    // starts with the flag already cleared; the clicked view is passed along as
                    // the origin of the opening transition.
                    LauncherFeatures.setEnabled(false);
                    SettingsActivity.Companion.open(holder3.parent, view4, null);
                    result = unit;
                    break;
                case 9:
                    ColorGridItem holder4 = (ColorGridItem) first;
                    View view5 = (View) second;
                    // Logs the menu event first, so it is recorded even when the later activity
                    // start fails and only a toast is shown.
                    Analytics.logEvent(AnalyticsCompanion.Companion, "menu_open_at_a_glance_styles");
                    Context context = view5.getContext();
                    Intent intent = new Intent(context, AtAGlanceStylesActivity.class);
                    // Attaches the view's on-screen rectangle to the intent, which gives the
                    // started activity the area it was launched from.
                    intent.setSourceBounds(ViewUtils.getBoundsOnScreen(view5));
                    int measuredWidth = view5.getMeasuredWidth();
                    int measuredHeight = view5.getMeasuredHeight();
                    // Builds a square scale-up animation centred in the view using its shorter
                    // side. For a 200 by 100 view the width wins, so the start offset is
                    // (200-100)/2 = 50 on x and 0 on y with a 100 by 100 square. For an 80 by 120
                    // view the offset is (120-80)/2 = 20 on y with an 80 by 80 square. Equal sides
                    // take the first branch and give offset 0.
                    ActivityOptions activityOptionsMakeScaleUpAnimation = measuredWidth >= measuredHeight ? ActivityOptions.makeScaleUpAnimation(view5, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight) : ActivityOptions.makeScaleUpAnimation(view5, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
                    // Starting an activity can throw, for example when no component resolves the
                    // intent; the catch keeps the click from crashing the launcher.
                    try {
                        context.startActivity(intent, TransitionHelper.toBundle(activityOptionsMakeScaleUpAnimation));
                    } catch (Exception unused) {
                        // Shows the generic error message with the short toast duration (0) and
                        // still returns unit, so the caller sees the click as completed.
                        Toast.makeText(context, R.string.error_unknown, 0).show();
                    }
                    result = unit;
                    break;
                case 10:
                    ColorGridItem holder5 = (ColorGridItem) first;
                    View it = (View) second;
                    BaseLauncherActivity baseLauncherActivity4 = holder5.parent;
                    Uri uri4 = Uri.parse("https://help.homescreen.example/article/194-fix-theme-wallpaper");
                    // Wraps the link in a standard view intent and hands the clicked view to the
                    // transition helper, so the page can open with an animation from that view.
                    TransitionHelper.startIntent(new Intent("android.intent.action.VIEW", uri4), baseLauncherActivity4, it);
                    result = unit;
                    break;
                case 11:
                    ColorGridItem holder6 = (ColorGridItem) first;
                    View it2 = (View) second;
                    BaseLauncherActivity baseLauncherActivity5 = holder6.parent;
                    Uri uri5 = Uri.parse("https://help.homescreen.example/article/194-fix-theme-wallpaper");
                    // Opens the same help link as the previous case through the same path, with
                    // the same view-based transition.
                    TransitionHelper.startIntent(new Intent("android.intent.action.VIEW", uri5), baseLauncherActivity5, it2);
                    result = unit;
                    break;
                case 12:
                    ColorGridItem holder7 = (ColorGridItem) first;
                    View it3 = (View) second;
                    Context context3 = holder7.parent;
                    // Reads the link from a string resource instead of a literal, so it can change
                    // with the app's resources or locale without touching this code.
                    Uri uri6 = Uri.parse(context3.getString(R.string.community_themes_link));
                    TransitionHelper.startIntent(new Intent("android.intent.action.VIEW", uri6), context3, it3);
                    result = unit;
                    break;
                case 13:
                    ColorGridItem holder8 = (ColorGridItem) first;
                    View it4 = (View) second;
                    BaseLauncherActivity baseLauncherActivity6 = holder8.parent;
                    // Same view-intent path as the other help links, started from the parent
                    // activity with the clicked view as the origin.
                    Uri uri7 = Uri.parse("https://help.homescreen.example/article/193-theme-sharing");
                    TransitionHelper.startIntent(new Intent("android.intent.action.VIEW", uri7), baseLauncherActivity6, it4);
                    result = unit;
                    break;
                case 14:
                    // A fold step where first is the accumulator and second is the current node;
                    // nodes that are not leaves return the accumulator unchanged.
                    Node node = (Node) second;
                    result = first;
                    if (node instanceof Leaf) {
                        if (first instanceof Integer) {
                            count = (Integer) first;
                        }
                        // Any accumulator that is not an Integer, null or a node, counts as 1.
                        // Starting from null, a leaf yields 2; from 3 a leaf yields 4.
                        int countValue = count != null ? count.intValue() : 1;
                        // An accumulator of exactly 0 is replaced by the leaf itself instead of a
                        // count, so the next step sees a non-Integer and restarts counting from 1,
                        // giving 2 after the following leaf.
                        result = countValue == 0 ? node : Integer.valueOf(countValue + 1);
                    }
                    break;
                case 15:
                    Leaf leaf = (Leaf) first;
                    Node node2 = (Node) second;
                    // Keeps the first leaf found: once the accumulator holds a leaf, later nodes
                    // are ignored. Before that, a leaf node becomes the result, and anything else
                    // yields null, so the search continues on the next step.
                    if (leaf != null) {
                        found = leaf;
                    } else if (node2 instanceof Leaf) {
                        found = (Leaf) node2;
                    }
                    result = found;
                    break;
                case 16:
                    Builder builder = (Builder) first;
                    Node node3 = (Node) second;
                    // Only leaf nodes are recorded; other nodes leave the builder untouched, and
                    // the same builder is returned either way, so it threads through the whole
                    // fold.
                    if (node3 instanceof Leaf) {
                        Leaf leaf2 = (Leaf) node3;
                        Chain chain = builder.chain;
                        Object value = leaf2.getValue();
                        Object[] values = builder.values;
                        // The value and the leaf are written at the same slot and the index moves
                        // by one, so both arrays stay aligned. The arrays must have room for every
                        // leaf, or the write throws ArrayIndexOutOfBoundsException.
                        int slot = builder.index;
                        values[slot] = value;
                        Leaf[] leaves = builder.leaves;
                        builder.index = slot + 1;
                        leaves[slot] = leaf2;
                    }
                    result = builder;
                    break;
                case 17:
                    Scope scope = (Scope) first;
                    ScopeArgs scopeArgs = (ScopeArgs) second;
                    Object refs = PrivateSpaceSettings.propertyRefs;
                    // Each dependency is resolved from the scope by its class key, with null for
                    // both remaining arguments. The order of resolution only matters for side
                    // effects of resolving, but the constructor arguments below must match the
                    // declared parameter order.
                    Context context2 = (Context) scope.resolve(AppContextHolder.get(Context.class), null, null);
                    LauncherScope coroutineScope = (LauncherScope) scope.resolve(AppContextHolder.get(LauncherScope.class), null, null);
                    SharedPreferences sharedPreferences = (SharedPreferences) scope.resolve(AppContextHolder.get(SharedPreferences.class), null, null);
                    ValueSource valueSource = (ValueSource) scope.resolve(AppContextHolder.get(ValueSource.class), null, null);
                    RestoreTarget restoreTarget = (RestoreTarget) scope.resolve(AppContextHolder.get(RestoreTarget.class), null, null);
                    Toggle toggle = (Toggle) scope.resolve(AppContextHolder.get(Toggle.class), null, null);
                    FeedbackHelper feedbackHelper = (FeedbackHelper) scope.resolve(AppContextHolder.get(FeedbackHelper.class), null, null);
                    ShortcutListController shortcutListController = (ShortcutListController) scope.resolve(AppContextHolder.get(ShortcutListController.class), null, null);
                    ShortcutRepository shortcutRepository = (ShortcutRepository) scope.resolve(AppContextHolder.get(ShortcutRepository.class), null, null);
                    ErrorReporter errorReporter = (ErrorReporter) scope.resolve(AppContextHolder.get(ErrorReporter.class), null, null);
                    DeviceInfo deviceInfo = (DeviceInfo) scope.resolve(AppContextHolder.get(DeviceInfo.class), null, null);
                    // Instead of resolving this dependency at once, wraps an indexed provider over
                    // the same scope in a lazy wrapper, so the work is deferred until the wrapper
                    // is first used.
                    IndexedProvider indexedProvider = new IndexedProvider(scope, 19);
                    LazyWrapper provider = new LazyWrapper(indexedProvider);
                    ProfileSource profileSource = (ProfileSource) scope.resolve(AppContextHolder.get(ProfileSource.class), null, null);
                    AppsProvider appsProvider = (AppsProvider) scope.resolve(AppContextHolder.get(AppsProvider.class), null, null);
                    ThemeSource themeSource = (ThemeSource) scope.resolve(AppContextHolder.get(ThemeSource.class), null, null);
                    DefaultLauncherChecker defaultLauncherChecker = (DefaultLauncherChecker) scope.resolve(AppContextHolder.get(DefaultLauncherChecker.class), null, null);
                    DeviceState deviceState = (DeviceState) scope.resolve(AppContextHolder.get(DeviceState.class), null, null);
                    Reference reference = (Reference) scope.resolve(AppContextHolder.get(Reference.class), null, null);
                    SettingsGroup settingsGroup = (SettingsGroup) scope.resolve(AppContextHolder.get(SettingsGroup.class), null, null);
                    IndexedProvider indexedProvider2 = new IndexedProvider(scope, 20);
                    // Passes the resolved objects positionally; swapping two arguments of the same
                    // type would compile but wire the wrong object into the settings object.
                    result = new PrivateSpaceSettings(context2, coroutineScope, sharedPreferences, valueSource, restoreTarget, toggle, feedbackHelper, shortcutListController, shortcutRepository, errorReporter, deviceInfo, provider, profileSource, appsProvider, themeSource, defaultLauncherChecker, deviceState, reference, settingsGroup, new LazyWrapper(indexedProvider2));
                    break;
                case 18:
                    Scope scope2 = (Scope) first;
                    ScopeArgs scopeArgs2 = (ScopeArgs) second;
                    Object companion = LauncherFeatures.Companion;
                    // Same resolve-then-construct pattern as the previous factory case, with every
                    // dependency taken from the scope given as the first argument.
                    Instance instance = (Instance) scope2.resolve(AppContextHolder.get(Instance.class), null, null);
                    LauncherScope coroutineScope2 = (LauncherScope) scope2.resolve(AppContextHolder.get(LauncherScope.class), null, null);
                    SharedPreferences sharedPreferences2 = (SharedPreferences) scope2.resolve(AppContextHolder.get(SharedPreferences.class), null, null);
                    StateStore stateStore = (StateStore) scope2.resolve(AppContextHolder.get(StateStore.class), null, null);
                    ValueSource valueSource2 = (ValueSource) scope2.resolve(AppContextHolder.get(ValueSource.class), null, null);
                    WidgetRegistry widgetRegistry = (WidgetRegistry) scope2.resolve(AppContextHolder.get(WidgetRegistry.class), null, null);
                    Reference reference2 = (Reference) scope2.resolve(AppContextHolder.get(Reference.class), null, null);
                    IconCache iconCache = (IconCache) scope2.resolve(AppContextHolder.get(IconCache.class), null, null);
                    JobExecutor jobExecutor = (JobExecutor) scope2.resolve(AppContextHolder.get(JobExecutor.class), null, null);
                    FeatureHost featureHost = (FeatureHost) scope2.resolve(AppContextHolder.get(FeatureHost.class), null, null);
                    PrefsSource prefsSource = (PrefsSource) scope2.resolve(AppContextHolder.get(PrefsSource.class), null, null);
                    LayoutHelper layoutHelper = (LayoutHelper) scope2.resolve(AppContextHolder.get(LayoutHelper.class), null, null);
                    Gatekeeper gatekeeper = (Gatekeeper) scope2.resolve(AppContextHolder.get(Gatekeeper.class), null, null);
                    ViewBinder viewBinder = (ViewBinder) scope2.resolve(AppContextHolder.get(ViewBinder.class), null, null);
                    Notifier notifier = (Notifier) scope2.resolve(AppContextHolder.get(Notifier.class), null, null);
                    ContextKey contextKey = (ContextKey) scope2.resolve(AppContextHolder.get(ContextKey.class), null, null);
                    WidgetHost widgetHost = (WidgetHost) scope2.resolve(AppContextHolder.get(WidgetHost.class), null, null);
                    CacheBundleFactory cacheBundleFactory = (CacheBundleFactory) scope2.resolve(AppContextHolder.get(CacheBundleFactory.class), null, null);
                    BundleSource bundleSource = (BundleSource) scope2.resolve(AppContextHolder.get(BundleSource.class), null, null);
                    ItemBinder itemBinder = (ItemBinder) scope2.resolve(AppContextHolder.get(ItemBinder.class), null, null);
                    ProfileSource profileSource2 = (ProfileSource) scope2.resolve(AppContextHolder.get(ProfileSource.class), null, null);
                    Policy policy = (Policy) scope2.resolve(AppContextHolder.get(Policy.class), null, null);
                    // The notifier resolved above is not among the constructor arguments, but it
                    // is still looked up from the scope, so that lookup still runs each time this
                    // case does.
                    result = new LauncherFeatures(instance, coroutineScope2, sharedPreferences2, stateStore, valueSource2, widgetRegistry, reference2, iconCache, jobExecutor, featureHost, prefsSource, layoutHelper, gatekeeper, viewBinder, contextKey, widgetHost, cacheBundleFactory, bundleSource, itemBinder, profileSource2, policy);
                    break;
                case 19:
                    Scope scope3 = (Scope) first;
                    ScopeArgs scopeArgs3 = (ScopeArgs) second;
                    // Resolves about thirty dependencies eagerly, one scope lookup per class,
                    // before building the factory; a lookup failure stops construction before any
                    // object is created.
                    Pager pager = (Pager) scope3.resolve(AppContextHolder.get(Pager.class), null, null);
                    DataSource dataSource = (DataSource) scope3.resolve(AppContextHolder.get(DataSource.class), null, null);
                    UiState uiState = (UiState) scope3.resolve(AppContextHolder.get(UiState.class), null, null);
                    SettingsStore settingsStore = (SettingsStore) scope3.resolve(AppContextHolder.get(SettingsStore.class), null, null);
                    TaskRunner taskRunner = (TaskRunner) scope3.resolve(AppContextHolder.get(TaskRunner.class), null, null);
                    Navigator navigator = (Navigator) scope3.resolve(AppContextHolder.get(Navigator.class), null, null);
                    ActionHolder actionHolder = (ActionHolder) scope3.resolve(AppContextHolder.get(ActionHolder.class), null, null);
                    ValueSource valueSource3 = (ValueSource) scope3.resolve(AppContextHolder.get(ValueSource.class), null, null);
                    ProfileSource profileSource3 = (ProfileSource) scope3.resolve(AppContextHolder.get(ProfileSource.class), null, null);
                    WidgetRegistry widgetRegistry2 = (WidgetRegistry) scope3.resolve(AppContextHolder.get(WidgetRegistry.class), null, null);
                    Reference reference3 = (Reference) scope3.resolve(AppContextHolder.get(Reference.class), null, null);
                    LauncherScope coroutineScope3 = (LauncherScope) scope3.resolve(AppContextHolder.get(LauncherScope.class), null, null);
                    History history = (History) scope3.resolve(AppContextHolder.get(History.class), null, null);
                    SharedPreferences sharedPreferences3 = (SharedPreferences) scope3.resolve(AppContextHolder.get(SharedPreferences.class), null, null);
                    Router router = (Router) scope3.resolve(AppContextHolder.get(Router.class), null, null);
                    Tracker tracker = (Tracker) scope3.resolve(AppContextHolder.get(Tracker.class), null, null);
                    EventBus eventBus = (EventBus) scope3.resolve(AppContextHolder.get(EventBus.class), null, null);
                    ErrorReporter errorReporter2 = (ErrorReporter) scope3.resolve(AppContextHolder.get(ErrorReporter.class), null, null);
                    ImageRepository imageRepository = (ImageRepository) scope3.resolve(AppContextHolder.get(ImageRepository.class), null, null);
                    MediaStore mediaStore = (MediaStore) scope3.resolve(AppContextHolder.get(MediaStore.class), null, null);
                    Clock clock = (Clock) scope3.resolve(AppContextHolder.get(Clock.class), null, null);
                    SingularApiClient singularApiClient = (SingularApiClient) scope3.resolve(AppContextHolder.get(SingularApiClient.class), null, null);
                    Permissions permissions = (Permissions) scope3.resolve(AppContextHolder.get(Permissions.class), null, null);
                    Broadcaster broadcaster = (Broadcaster) scope3.resolve(AppContextHolder.get(Broadcaster.class), null, null);
                    IconProvider iconProvider = (IconProvider) scope3.resolve(AppContextHolder.get(IconProvider.class), null, null);
                    AppCategorizer appCategorizer = (AppCategorizer) scope3.resolve(AppContextHolder.get(AppCategorizer.class), null, null);
                    TimerHelper timerHelper = (TimerHelper) scope3.resolve(AppContextHolder.get(TimerHelper.class), null, null);
                    RemoteConfigReader remoteConfigReader = (RemoteConfigReader) scope3.resolve(AppContextHolder.get(RemoteConfigReader.class), null, null);
                    Context context4 = (Context) scope3.resolve(AppContextHolder.get(Context.class), null, null);
                    // The context is resolved last and passed last, matching the constructor's
                    // parameter order.
                    result = new Factory2(pager, dataSource, uiState, settingsStore, taskRunner, navigator, actionHolder, valueSource3, profileSource3, widgetRegistry2, reference3, coroutineScope3, history, sharedPreferences3, router, tracker, eventBus, errorReporter2, imageRepository, mediaStore, clock, singularApiClient, permissions, broadcaster, iconProvider, appCategorizer, timerHelper, remoteConfigReader, context4);
                    break;
                case 20:
                    Scope scope4 = (Scope) first;
                    ScopeArgs scopeArgs4 = (ScopeArgs) second;
                    // Creates the lazy provider before any eager lookup, so this dependency is not
                    // resolved while the aggregator is being built.
                    IndexedProvider indexedProvider3 = new IndexedProvider(scope4, 18);
                    LazyWrapper provider2 = new LazyWrapper(indexedProvider3);
                    Pager pager2 = (Pager) scope4.resolve(AppContextHolder.get(Pager.class), null, null);
                    DataSource dataSource2 = (DataSource) scope4.resolve(AppContextHolder.get(DataSource.class), null, null);
                    SettingsStore settingsStore2 = (SettingsStore) scope4.resolve(AppContextHolder.get(SettingsStore.class), null, null);
                    PersistenceStore persistenceStore = (PersistenceStore) scope4.resolve(AppContextHolder.get(PersistenceStore.class), null, null);
                    TaskRunner taskRunner2 = (TaskRunner) scope4.resolve(AppContextHolder.get(TaskRunner.class), null, null);
                    SyncStore syncStore = (SyncStore) scope4.resolve(AppContextHolder.get(SyncStore.class), null, null);
                    ValueSource valueSource4 = (ValueSource) scope4.resolve(AppContextHolder.get(ValueSource.class), null, null);
                    WidgetRegistry widgetRegistry3 = (WidgetRegistry) scope4.resolve(AppContextHolder.get(WidgetRegistry.class), null, null);
                    Reference reference4 = (Reference) scope4.resolve(AppContextHolder.get(Reference.class), null, null);
                    Outbox outbox = (Outbox) scope4.resolve(AppContextHolder.get(Outbox.class), null, null);
                    LauncherScope coroutineScope4 = (LauncherScope) scope4.resolve(AppContextHolder.get(LauncherScope.class), null, null);
                    ErrorReporter errorReporter3 = (ErrorReporter) scope4.resolve(AppContextHolder.get(ErrorReporter.class), null, null);
                    ImageRepository imageRepository2 = (ImageRepository) scope4.resolve(AppContextHolder.get(ImageRepository.class), null, null);
                    // Hands over the lazy provider first, followed by the eagerly resolved
                    // dependencies in constructor order.
                    result = new Aggregator(provider2, pager2, dataSource2, settingsStore2, persistenceStore, taskRunner2, syncStore, valueSource4, widgetRegistry3, reference4, outbox, coroutineScope4, errorReporter3, imageRepository2);
                    break;
                case 21:
                    Scope scope5 = (Scope) first;
                    ScopeArgs scopeArgs5 = (ScopeArgs) second;
                    Context context5 = (Context) scope5.resolve(AppContextHolder.get(Context.class), null, null);
                    StateStore stateStore2 = (StateStore) scope5.resolve(AppContextHolder.get(StateStore.class), null, null);
                    WidgetRegistry widgetRegistry4 = (WidgetRegistry) scope5.resolve(AppContextHolder.get(WidgetRegistry.class), null, null);
                    PrefsStore prefsStore = (PrefsStore) scope5.resolve(AppContextHolder.get(PrefsStore.class), null, null);
                    ListLoader listLoader = (ListLoader) scope5.resolve(AppContextHolder.get(ListLoader.class), null, null);
                    ValueSource valueSource5 = (ValueSource) scope5.resolve(AppContextHolder.get(ValueSource.class), null, null);
                    Reference reference5 = (Reference) scope5.resolve(AppContextHolder.get(Reference.class), null, null);
                    // The lazily wrapped provider sits between eager lookups, and its position in
                    // the argument list below must match the constructor's eighth parameter.
                    IndexedProvider indexedProvider4 = new IndexedProvider(scope5, 17);
                    LazyWrapper provider3 = new LazyWrapper(indexedProvider4);
                    ErrorReporter errorReporter4 = (ErrorReporter) scope5.resolve(AppContextHolder.get(ErrorReporter.class), null, null);
                    AppOrder appOrder = (AppOrder) scope5.resolve(AppContextHolder.get(AppOrder.class), null, null);
                    IconProvider iconProvider2 = (IconProvider) scope5.resolve(AppContextHolder.get(IconProvider.class), null, null);
                    result = new WidgetHost(context5, stateStore2, widgetRegistry4, prefsStore, listLoader, valueSource5, reference5, provider3, errorReporter4, appOrder, iconProvider2);
                    break;
                case 22:
                    OrderedItem orderedItem = (OrderedItem) first;
                    OrderedItem orderedItem2 = (OrderedItem) second;
                    // Acts as a comparator that sorts by descending rank: for ranks 2 and 5 it
                    // returns 5-2 = 3, a positive value, so the item ranked 2 sorts after the one
                    // ranked 5. Equal ranks return 0.
                    result = Integer.valueOf(orderedItem2.rank - orderedItem.rank);
                    break;
                case 23:
                    View boundView = (View) first;
                    ((DelegateHolderA) second).delegate.bind(boundView);
                    result = unit;
                    break;
                case 24:
                    View boundView2 = (View) first;
                    ((DelegateHolderB) second).delegate.bind(boundView2);
                    result = unit;
                    break;
                case 25:
                    View clickedView2 = (View) first;
                    ((DelegateHolderC) second).delegate.run();
                    result = unit;
                    break;
                case 26:
                    ColorGridItem holder11 = (ColorGridItem) first;
                    View view7 = (View) second;
                    BaseLauncherActivity baseLauncherActivity8 = holder11.parent;
                    Uri uri9 = Uri.parse("https://help.homescreen.example/article/178-digital-wellbeing-results");
                    // Passes null instead of the clicked view, so the help page opens without a
                    // view to animate from.
                    TransitionHelper.startIntent(new Intent("android.intent.action.VIEW", uri9), baseLauncherActivity8, null);
                    result = unit;
                    break;
                default:
                    // Catches every id not listed above, including negative ids and any above 26,
                    // so a mistyped id silently opens this help page instead of failing.
                    ColorGridItem holder10 = (ColorGridItem) first;
                    View view6 = (View) second;
                    BaseLauncherActivity baseLauncherActivity7 = holder10.parent;
                    Uri uri8 = Uri.parse("https://help.homescreen.example/article/177-digital-wellbeing-initiative-what-changes");
                    TransitionHelper.startIntent(new Intent("android.intent.action.VIEW", uri8), baseLauncherActivity7, null);
                    result = unit;
                    break;
            }
            // Common exit for every case that broke out of the switch; depending on the case this
            // is a value, a built object, the unit marker or null.
            return result;
        }
}
