/*
 * Maps a fixed integer index to one action on a Koin scope: each invoke call resolves one
 * dependency type from that scope, except index 16, which closes the scope. The scope and index
 * are set once, given directly or taken from an app.core.Scope wrapper, so an instance always does
 * the same thing.
 */
package app.core;

import kotlin.Lazy;
import kotlin.Unit;
import org.koin.core.scope.Scope;

// The indexed provider class
public final class IndexedProvider implements Factory<Object> {
    /**
     * Selects the branch in invoke; any value outside 0 to 19, negatives included, falls to the
     * default branch and resolves Instance.
     */
    public final int index;
    /**
     * Koin scope that every lookup in invoke resolves against, and the one that index 16 closes.
     */
    public final Scope scope;

    public IndexedProvider(Scope scope, int index) {
        this.index = index;
        this.scope = scope;
    }

    /** A provider resolving from the Koin scope the module definition's scope wraps. */
    public IndexedProvider(app.core.Scope scope, int index) {
        // Takes the Koin scope from the wrapper's scope field and delegates, so both constructors
        // leave identical state.
        this(scope.scope, index);
    }

    @Override
    public final Object invoke() {
        Scope v = scope;
        // Each index maps to one type, for example 9 resolves FeedRepository and 13 resolves
        // ListLoader. The two null arguments to get pass no qualifier and no parameters.
        switch (index) {
            case 0:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 1:
                return v.get(ServiceLocator.locate(Lazy.class), null, null);
            case 2:
                return v.get(ServiceLocator.locate(Reference.class), null, null);
            case 3:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 4:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 5:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 6:
                return v.get(ServiceLocator.locate(NotificationSource.class), null, null);
            case 7:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 8:
                return v.get(ServiceLocator.locate(NotificationSource.class), null, null);
            case 9:
                return v.get(ServiceLocator.locate(FeedRepository.class), null, null);
            case 10:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 11:
                return v.get(ServiceLocator.locate(NotificationSource.class), null, null);
            case 12:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 13:
                return v.get(ServiceLocator.locate(ListLoader.class), null, null);
            case 14:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 15:
                return v.get(ServiceLocator.locate(NotificationSource.class), null, null);
            case 16: {
                // Closes the root scope and drops it from the container
                v.close();
                // Returns Unit so the close branch still yields a value for the Object result.
                return Unit.INSTANCE;
            }
            case 17:
                return v.get(ServiceLocator.locate(Instance.class), null, null);
            case 18:
                return v.get(ServiceLocator.locate(Factory2.class), null, null);
            case 19:
                return v.get(ServiceLocator.locate(Lazy.class), null, null);
            default:
                // Reached for any unlisted index, so an unexpected index yields an Instance rather
                // than failing.
                return v.get(ServiceLocator.locate(Instance.class), null, null);
        }
    }
}
