package dralalio.launcher.play_store;

import android.content.Context;

/**
 * The launcher's play store repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class PlayStoreRepository {
    public final Context context;

    public PlayStoreRepository(Context context) {
        this.context = context;
    }
}
