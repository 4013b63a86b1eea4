package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The launcher's Pro upsell: fills a sheet with the Pro benefits and shows its sheets in the app
 * scope ({@link #appScope}). One of the types the dependency graph hands out to the service
 * bundles ServiceFactory builds.
 */
public class PrefsStore {
    /** What a long press on an entry this store backs does; set by the screen showing the entry. */
    public Runnable action;

    /** Runs {@link #action}, when one is set. */
    public void onAction() {
        if (action != null) {
            action.run();
        }
    }

    /** Where the upsell's sheets are shown. */
    public final AppScope appScope;

    public PrefsStore(AppScope appScope) {
        this.appScope = appScope;
    }

    /** Lists the Pro benefits in scope, one row each. */
    public void show(DialogScope scope) {
        Context context = scope.context;
        String[] benefits = context.getResources().getStringArray(R.array.pro_benefits);
        for (int i = 0; i < benefits.length; i++) {
            DialogScope.addOption(scope, i, benefits[i], null, null, null, null, false, false, null, null, 1020);
        }
    }

    /** Fills the sheet with the Pro benefits ({@link #show}). */
    public void setContent(DialogScope scope) {
        show(scope);
    }
}
