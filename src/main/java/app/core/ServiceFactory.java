/*
 * Implements one two-argument callback, invoke, whose branch is fixed by the index passed at
 * construction, so each instance always runs the same case. Cases 0 to 3 and 5 to 11 read their
 * first argument as a Koin Scope and build an object from services resolved in it through
 * ServiceLocator.keyOf, with every lookup passing null qualifier and null parameters. Several of
 * these build on one another's products: case 8 asks for the DependencyWrapper that case 7 makes,
 * case 10 looks up the ScopeWrapper made by case 9, and case 11 asks for case 8's Combined. Cases
 * 4 and 12 to 21 act on views or root-scope services and return Unit or a resolve result, while 23
 * to 28 and the fallthrough turn their second argument into a plain value or list.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Two-argument callback whose behaviour is chosen by {@link #index}: dependency
 * definitions, click handlers and field mappers.
 */
public final class ServiceFactory implements CoroutineFunction {

    /**
     * Read on every invoke call and never changed, so one instance is tied to a single case for
     * its whole life.
     */
    public final int index;

    /**
     * Only sets the case selector; the object holds no other state, so any number of instances
     * with the same index behave alike.
     */
    public ServiceFactory(int var1) {
        this.index = var1;
    }

    /**
     * The second argument is not stored, so an instance built here behaves exactly like one built
     * with the one-argument constructor and the same index.
     */
    public ServiceFactory(int var1, Object var2) {
        this.index = var1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only indices 0 to 28 have a case here. Any other value, negative ones included, skips
        // the switch and takes the path at the end, which casts the arguments to LookupKey and
        // TypeRef.
        switch (this.index) {
            case 0: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                Context ctx = (Context) s.get(ServiceLocator.keyOf(Context.class), null, null);
                SharedPreferences prefs = (SharedPreferences) s.get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
                // The icon and image inputs are handed over as LazyProvider wrappers around
                // ScopedLoader objects bound to this scope (codes 14 and 15), not as instances
                // looked up here like the rest of the arguments.
                ScopedLoader iconLoader = new ScopedLoader(s, 14);
                LazyProvider iconProv = new LazyProvider(iconLoader);
                ScopedLoader imgLoader = new ScopedLoader(s, 15);
                LazyProvider imgProv = new LazyProvider(imgLoader);
                // Each of the following lookups runs in this order before AppServices is built, so
                // if any definition is missing the whole case throws and nothing is constructed.
                Transport transport = (Transport) s.get(ServiceLocator.keyOf(Transport.class), null, null);
                Session session = (Session) s.get(ServiceLocator.keyOf(Session.class), null, null);
                Network net = (Network) s.get(ServiceLocator.keyOf(Network.class), null, null);
                Storage storage = (Storage) s.get(ServiceLocator.keyOf(Storage.class), null, null);
                ShortcutRepository repo = (ShortcutRepository) s.get(ServiceLocator.keyOf(ShortcutRepository.class), null, null);
                ConfigSource config = (ConfigSource) s.get(ServiceLocator.keyOf(ConfigSource.class), null, null);
                ClockSource clock = (ClockSource) s.get(ServiceLocator.keyOf(ClockSource.class), null, null);
                CacheFactory cache = (CacheFactory) s.get(ServiceLocator.keyOf(CacheFactory.class), null, null);
                TimeSource time = (TimeSource) s.get(ServiceLocator.keyOf(TimeSource.class), null, null);
                ValueSource monitor = (ValueSource) s.get(ServiceLocator.keyOf(ValueSource.class), null, null);
                ShortcutHelper helper = (ShortcutHelper) s.get(ServiceLocator.keyOf(ShortcutHelper.class), null, null);
                ShortcutSync widgetAccess = (ShortcutSync) s.get(ServiceLocator.keyOf(ShortcutSync.class), null, null);
                ShortcutListController prefSer = (ShortcutListController) s.get(ServiceLocator.keyOf(ShortcutListController.class), null, null);
                PrefsStore appPrefs = (PrefsStore) s.get(ServiceLocator.keyOf(PrefsStore.class), null, null);
                CoroutineScope scope = (CoroutineScope) s.get(ServiceLocator.keyOf(CoroutineScope.class), null, null);
                ProfileSource userSession = (ProfileSource) s.get(ServiceLocator.keyOf(ProfileSource.class), null, null);
                AnimationFactory2 anim = (AnimationFactory2) s.get(ServiceLocator.keyOf(AnimationFactory2.class), null, null);
                return new AppServices(ctx, prefs, iconProv, imgProv, transport, session, net, storage, repo, config, clock, cache, time, monitor, helper, widgetAccess, prefSer, appPrefs, scope, userSession, anim);
            }
            // Runs the same chain of scope lookups as case 0, resolving Sampler where case 0
            // resolves CacheFactory, so a missing definition still makes this case throw before it
            // returns.
            case 1: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                Context ctx = (Context) s.get(ServiceLocator.keyOf(Context.class), null, null);
                SharedPreferences prefs = (SharedPreferences) s.get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
                Transport transport = (Transport) s.get(ServiceLocator.keyOf(Transport.class), null, null);
                Session session = (Session) s.get(ServiceLocator.keyOf(Session.class), null, null);
                Network net = (Network) s.get(ServiceLocator.keyOf(Network.class), null, null);
                Storage storage = (Storage) s.get(ServiceLocator.keyOf(Storage.class), null, null);
                ShortcutRepository repo = (ShortcutRepository) s.get(ServiceLocator.keyOf(ShortcutRepository.class), null, null);
                ConfigSource config = (ConfigSource) s.get(ServiceLocator.keyOf(ConfigSource.class), null, null);
                ClockSource clock = (ClockSource) s.get(ServiceLocator.keyOf(ClockSource.class), null, null);
                Sampler cache = (Sampler) s.get(ServiceLocator.keyOf(Sampler.class), null, null);
                TimeSource time = (TimeSource) s.get(ServiceLocator.keyOf(TimeSource.class), null, null);
                ValueSource monitor = (ValueSource) s.get(ServiceLocator.keyOf(ValueSource.class), null, null);
                ShortcutHelper helper = (ShortcutHelper) s.get(ServiceLocator.keyOf(ShortcutHelper.class), null, null);
                ShortcutSync widgetAccess = (ShortcutSync) s.get(ServiceLocator.keyOf(ShortcutSync.class), null, null);
                ShortcutListController prefSer = (ShortcutListController) s.get(ServiceLocator.keyOf(ShortcutListController.class), null, null);
                PrefsStore appPrefs = (PrefsStore) s.get(ServiceLocator.keyOf(PrefsStore.class), null, null);
                CoroutineScope scope = (CoroutineScope) s.get(ServiceLocator.keyOf(CoroutineScope.class), null, null);
                ProfileSource userSession = (ProfileSource) s.get(ServiceLocator.keyOf(ProfileSource.class), null, null);
                AnimationFactory2 anim = (AnimationFactory2) s.get(ServiceLocator.keyOf(AnimationFactory2.class), null, null);
                return new StubServices();
            }
            case 2: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                Context ctx = (Context) s.get(ServiceLocator.keyOf(Context.class), null, null);
                SharedPreferences prefs = (SharedPreferences) s.get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
                // Same lazy icon and image wiring as case 0 but with loader codes 10 and 11, and
                // only a subset of the other services reaches LiteServices.
                ScopedLoader iconLoader = new ScopedLoader(s, 10);
                LazyProvider iconProv = new LazyProvider(iconLoader);
                ScopedLoader imgLoader = new ScopedLoader(s, 11);
                LazyProvider imgProv = new LazyProvider(imgLoader);
                Transport transport = (Transport) s.get(ServiceLocator.keyOf(Transport.class), null, null);
                Session session = (Session) s.get(ServiceLocator.keyOf(Session.class), null, null);
                Network net = (Network) s.get(ServiceLocator.keyOf(Network.class), null, null);
                Storage storage = (Storage) s.get(ServiceLocator.keyOf(Storage.class), null, null);
                CoroutineScope scope = (CoroutineScope) s.get(ServiceLocator.keyOf(CoroutineScope.class), null, null);
                AnimationFactory2 anim = (AnimationFactory2) s.get(ServiceLocator.keyOf(AnimationFactory2.class), null, null);
                return new LiteServices(ctx, prefs, iconProv, imgProv, transport, session, net, storage, scope, anim);
            }
            case 3: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                // Wrapping both the Context lookup and the constructor means any Exception from
                // either is logged and replaced by a NullCalculator, so this definition does not
                // throw for Exception subclasses; Errors still escape.
                try {
                    Context ctx = (Context) s.get(ServiceLocator.keyOf(Context.class), null, null);
                    return new Calculator(ctx);
                } catch (Exception e) {
                    ErrorLogger.log(e, "Failed to initialize calculator");
                    return new NullCalculator();
                }
            }
            // Click handlers return Unit whatever they do.
            case 4: {
                // The casts still run, so passing anything that is not a ClickContext and a View
                // throws ClassCastException even though nothing else happens.
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                return Unit.INSTANCE;
            }
            case 5: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                List<ItemEntry> entries = ((ItemsHolder) s.get(ServiceLocator.keyOf(ItemsHolder.class), null, null)).items;
                SharedPreferences prefs = (SharedPreferences) s.get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
                // Pre-sizes the list to the entry count, falling back to 10 only when the argument
                // is not a Collection; with three entries the capacity is 3 and the list ends up
                // holding the three entry values in order.
                int size = CollectionsKt.collectionSizeOrDefault(entries, 10);
                ArrayList values = new ArrayList<>(size);
                for (ItemEntry it : entries) {
                    values.add(it.value);
                }
                return new PreferenceList(prefs, values);
            }
            case 6: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                List<ItemEntry> entries = ((ItemsHolder) s.get(ServiceLocator.keyOf(ItemsHolder.class), null, null)).items;
                SharedPreferences prefs = (SharedPreferences) s.get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
                // Unlike case 5, this flattens: every collection returned by an entry's value is
                // appended in turn, so entries yielding [a, b] and [c] give [a, b, c], and repeats
                // are kept because the target is an ArrayList.
                ArrayList set = new ArrayList<>();
                for (ItemEntry it : entries) {
                    CollectionsKt.addAll(set, it.value.get());
                }
                return new PreferenceSet(prefs, set);
            }
            case 7: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                Dependency dep = (Dependency) s.get(ServiceLocator.keyOf(Dependency.class), null, null);
                return new DependencyWrapper(dep);
            }
            case 8: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                // The raw item list from ItemsHolder is passed as is, without the unwrapping that
                // cases 5 and 6 do.
                List items = ((ItemsHolder) s.get(ServiceLocator.keyOf(ItemsHolder.class), null, null)).items;
                DependencyWrapper dep = (DependencyWrapper) s.get(ServiceLocator.keyOf(DependencyWrapper.class), null, null);
                return new Combined(items, dep);
            }
            case 9: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                CoroutineScope scope = (CoroutineScope) s.get(ServiceLocator.keyOf(CoroutineScope.class), null, null);
                return new ScopeWrapper(scope);
            }
            case 10: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                // The lookup key is ScopeWrapper but the result is cast to Handle, so whatever is
                // registered under that key must be a Handle or this cast fails.
                Handle scope = (Handle) s.get(ServiceLocator.keyOf(ScopeWrapper.class), null, null);
                return new HandleWrapper(scope);
            }
            case 11: {
                Scope s = (Scope) arg1;
                ParametersHolder p = (ParametersHolder) arg2;
                // Needs four services at once; Combined itself pulls in the ItemsHolder and
                // DependencyWrapper definitions, so all of them must resolve for SlideshowState to
                // be built.
                Combined combined = (Combined) s.get(ServiceLocator.keyOf(Combined.class), null, null);
                Handle scope = (Handle) s.get(ServiceLocator.keyOf(Handle.class), null, null);
                Dispatcher movement = (Dispatcher) s.get(ServiceLocator.keyOf(Dispatcher.class), null, null);
                CoroutineScope coroutine = (CoroutineScope) s.get(ServiceLocator.keyOf(CoroutineScope.class), null, null);
                return new SlideshowState(combined, scope, movement, coroutine);
            }
            case 12: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                // Click handlers 12 to 19 ignore their own arguments and resolve services from
                // the root scope of the started graph. At click time the graph must be started,
                // or the lookup throws.
                LayoutHelper helper = (LayoutHelper) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(LayoutHelper.class), null, null);
                helper.bindContent();
                return Unit.INSTANCE;
            }
            case 13: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                Instance inst = (Instance) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(Instance.class), null, null);
                inst.setEnabled(false);
                return Unit.INSTANCE;
            }
            case 14: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                IconCache deps = (IconCache) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(IconCache.class), null, null);
                deps.refresh();
                return Unit.INSTANCE;
            }
            case 15: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                ValueSourceHolder holder = (ValueSourceHolder) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(ValueSourceHolder.class), null, null);
                // The task is not run inline: it is handed to the holder's own source to execute,
                // carrying the holder and the code 4.
                holder.source.execute(new HolderTask(holder, 4));
                return Unit.INSTANCE;
            }
            case 16: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                // Reads the root field of the resolved Instance; if it is null, reading config
                // from it throws NullPointerException.
                RootHolder launcher = ((Instance) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(Instance.class), null, null)).root;
                LoadConfig config = (launcher != null ? launcher : null).config;
                // Starts a LoadTask on the scope held in the load config, so the click returns
                // right away and the load runs on that scope.
                CoroutineLauncher.launch(config.scope, null, 0, new LoadTask(config, false, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 17: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                ((Factory2) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(Factory2.class), null, null)).register((Instance) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(Instance.class), null, null));
                return Unit.INSTANCE;
            }
            case 18: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                // Looked up under the RefSource key but used as a ValueRef, so the definition for
                // that key must produce a ValueRef.
                ValueRef config = (ValueRef) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(RefSource.class), null, null);
                // The action is bound to the same ValueRef whose target is resolved, so it works
                // on the object it came from.
                ValueSource.resolve(config.target, new ValueRefAction(config, 0));
                return Unit.INSTANCE;
            }
            case 19: {
                ClickContext click = (ClickContext) arg1;
                View v = (View) arg2;
                NotificationSettingsModel source = ((PrefsSource) ((Scope) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(PrefsSource.class), null, null)).prefsValue;
                // The onboarding step is bound to the target of the same settings model it is given.
                return ValueSource.resolve(source.target, new NotificationOnboardingStep(source, 0));
            }
            case 20: {
                // The first argument is the highlight view itself, not a click context, and the
                // action goes through its parent host.
                PurchaseHighlightView v = (PurchaseHighlightView) arg1;
                View view = (View) arg2;
                ViewHost container = v.getParent();
                // The flag is cleared before refresh so the refresh already sees the host
                // disabled.
                container.enabled = false;
                container.refresh();
                return Unit.INSTANCE;
            }
            case 21: {
                View v = (View) arg1;
                ViewBinder binder = (ViewBinder) arg2;
                // Delegates to the parent of the binder, passing the view from the first argument.
                binder.parent.bind(v);
                return Unit.INSTANCE;
            }
            case 22: {
                View v = (View) arg1;
                // Never returns normally: it throws the throwable StringUtils.unexpected builds
                // from the second argument, and the first argument is only cast.
                throw StringUtils.unexpected(arg2);
            }
            case 23: {
                // Unboxing means a null first argument throws NullPointerException; otherwise the
                // count is returned plus one, so 4 gives 5, and the CounterArgs are cast but not
                // read.
                int count = (Integer) arg1;
                CounterArgs args = (CounterArgs) arg2;
                return count + 1;
            }
            case 24: {
                LookupKey label = (LookupKey) arg1;
                // Returns the second argument unchanged, whatever its type; only the first is
                // checked by the cast.
                return arg2;
            }
            case 25: {
                LookupKey label = (LookupKey) arg1;
                LogEntry entry = (LogEntry) arg2;
                // Gives a two-element list: the entry's own label, then the entry kind passed
                // through valueOrFalse with the event code field and the given key.
                return CollectionsKt.listOf(new Object[]{
                        entry.label,
                        LogFields.valueOrFalse(entry.kind, LogFields.eventCodeField, label)
                });
            }
            case 26: {
                LookupKey label = (LookupKey) arg1;
                ValueHolder holder = (ValueHolder) arg2;
                // Reads the holder's value field directly.
                return holder.value;
            }
            case 27: {
                LookupKey label = (LookupKey) arg1;
                Tuple tuple = (Tuple) arg2;
                // Builds a two-element Float list in first, second order.
                return CollectionsKt.listOf(new Float[]{
                        tuple.first,
                        tuple.second
                });
            }
            case 28: {
                LookupKey label = (LookupKey) arg1;
                TimeRange range = (TimeRange) arg2;
                // Start and end are each wrapped in LongCompare and passed through valueOrFalse
                // with the same experimentPair field and key, giving a two-element list in start,
                // end order.
                return CollectionsKt.listOf(new Object[]{
                        LogFields.valueOrFalse(
                                new LongCompare(range.start),
                                LogFields.experimentPair,
                                label
                        ),
                        LogFields.valueOrFalse(
                                new LongCompare(range.end),
                                LogFields.experimentPair,
                                label
                        )
                });
            }
        }
        // Every index outside 0 to 28 lands here and returns the kind of the TypeRef, so such an
        // instance needs a LookupKey and a TypeRef as its arguments.
        LookupKey label = (LookupKey) arg1;
        TypeRef ref = (TypeRef) arg2;
        return ref.kind;
    }
}
