package app.core;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/**
 * The Koin scope an Android component resolves its services from. Activities, fragments and view
 * models here all share the root scope of the graph LauncherApplication started.
 */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static Scope getScope(Object owner) {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
    }
}
