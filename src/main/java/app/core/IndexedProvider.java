package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

// The indexed provider class
public final class IndexedProvider implements Factory<Object> {
    public final int index;
    public final Scope scope;

    /**
     * The index is not checked here; out-of-range values reach the default branch in provide().
     */
    public IndexedProvider(Scope scope, int index) {
        this.index = index;
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Scope v = scope;
        // The index alone picks which type is resolved from the scope, and several indices resolve
        // the same type. Any index outside 0 to 19 falls to the default and resolves Instance.
        switch (index) {
            case 0:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 1:
                return v.resolve(ServiceLocator.locate(Lazy.class), null, null);
            case 2:
                return v.resolve(ServiceLocator.locate(Reference.class), null, null);
            case 3:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 4:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 5:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 6:
                return v.resolve(ServiceLocator.locate(NotificationSource.class), null, null);
            case 7:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 8:
                return v.resolve(ServiceLocator.locate(NotificationSource.class), null, null);
            case 9:
                return v.resolve(ServiceLocator.locate(FeedRepository.class), null, null);
            case 10:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 11:
                return v.resolve(ServiceLocator.locate(NotificationSource.class), null, null);
            case 12:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 13:
                return v.resolve(ServiceLocator.locate(ListLoader.class), null, null);
            case 14:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 15:
                return v.resolve(ServiceLocator.locate(NotificationSource.class), null, null);
            case 16: {
                // Closes the root scope and drops it from the container
                final ScopeState state = v.state;
                state.log.debug("|- (-) Scope - id:'_root_'");

                final LinkedHashSet children = v.children;
                final Iterator itr1 = children.iterator();
                // Any child still present aborts the close with an error before anything changes,
                // so children.clear() only ever runs on an empty set and the scope is not marked
                // closed.
                if (itr1.hasNext()) {
                    throw IterationErrors.fromRemaining(itr1);
                }
                children.clear();

                v.closed = true;

                final ThreadLocal threadScope = v.threadScope;
                // The thread-local may be absent, and so may its value for the calling thread.
                // Only that thread's recorder is cleared.
                if (threadScope != null) {
                    final MutableMapFlightRecorder fr = (MutableMapFlightRecorder) threadScope.get();
                    if (fr != null) {
                        fr.clear();
                    }
                }
                v.threadScope = null;

                final ScopeContainer container = state.container;
                final ScopedBinding[] bindings = (ScopedBinding[]) ((ConcurrentHashMap) ((ScopeState) container.state).registry.bindings)
                        .values().toArray(new ScopedBinding[0]);
                final ArrayList list = new ArrayList<>();
                for (final ScopedBinding binding : bindings) {}
                final Iterator itr2 = list.iterator();
                if (itr2.hasNext()) {
                    throw IterationErrors.fromRemaining(itr2);
                }
                ((ConcurrentHashMap) container.bindings).remove("_root_");
                // This index returns Unit.INSTANCE rather than a resolved instance.
                return Unit.INSTANCE;
            }
            case 17:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
            case 18:
                return v.resolve(ServiceLocator.locate(Factory2.class), null, null);
            case 19:
                return v.resolve(ServiceLocator.locate(Lazy.class), null, null);
            default:
                return v.resolve(ServiceLocator.locate(Instance.class), null, null);
        }
    }
}
