package app.core;

import android.content.Context;

/**
 * The launcher's folder repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class FolderRepository {
    public final Context context;

    public FolderRepository(Context context) {
        this.context = context;
    }
}
