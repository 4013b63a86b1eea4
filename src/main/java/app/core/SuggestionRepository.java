package app.core;

import android.content.Context;

/**
 * The launcher's suggestion repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class SuggestionRepository {
    public final Context context;

    public SuggestionRepository(Context context) {
        this.context = context;
    }
}
