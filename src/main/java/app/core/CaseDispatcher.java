package app.core;

import android.content.Context;

import org.koin.core.context.GlobalContext;

import dralalio.launcher.R;

/**
 * Row actions of the wellbeing initiative sheet (WorkDatabaseQueries 10), invoked with the row's
 * key, chosen by {@link #kind}: 26 opens the page with the initiative's results, 27 the updated
 * terms of service.
 */
public final class CaseDispatcher implements Action {
    public final int kind;

    public CaseDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        Context context = (Context) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Context.class), null, null);
        switch (kind) {
            case 26:
                AnimatorAwaiter.openUrl(context, context.getString(R.string.wellbeing_initiative_results_url));
                break;
            case 27:
                AnimatorAwaiter.openUrl(context, context.getString(R.string.terms_of_service_url));
                break;
            default:
                throw new IllegalArgumentException("No row action " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
