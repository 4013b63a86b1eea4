package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads the emoji font from a font provider (BackgroundTask 0 runs it): {@link #listener} is told
 * the result, and a null listener means the load was cancelled. {@link #lock} guards the listener.
 */
public final class LoaderTask {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final SettingsKind settings;
    public LoadCallback listener;

    public LoaderTask(Context context, FontRequest request, SettingsKind settings, LoadCallback listener) {
        this.context = context;
        this.request = request;
        this.settings = settings;
        this.listener = listener;
    }

    /** Asks the provider for the font; throws when the provider can't be reached or has none. */
    public FetchedFont fetchFonts() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FetchedFont(fonts[0]);
    }

    /** Ends the load: the listener is dropped, so nothing is told twice. */
    public void finish() {
        synchronized (lock) {
            listener = null;
        }
    }
}
