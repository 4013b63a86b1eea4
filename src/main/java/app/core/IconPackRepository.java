package app.core;

import android.content.Context;

import kotlinx.serialization.SerializationException;

/**
 * The launcher's icon pack repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class IconPackRepository implements IconPackSource {
    public final Context context;

    public IconPackRepository(Context context) {
        this.context = context;
    }

    /** The package of the icon pack in use, or null while the launcher's own icons are used. */
    public String getCurrent() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
            .getString(KEY_ICON_PACK, null);
    }

    /** Puts the icon pack in use; null goes back to the launcher's own icons. */
    public void setCurrent(String packageName) {
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
            .edit().putString(KEY_ICON_PACK, packageName).apply();
    }

    /**
     * The icon pack in use, as its id names it: an {@link AnyconsIconPack} for an Anycons id, else
     * the id itself (an installed pack's package name), or null while the launcher's own icons are
     * used.
     */
    public Object activeIconPack() {
        String id = getCurrent();
        try {
            return AnyconsIdParser.parse(id);
        } catch (SerializationException e) {
            return id;
        }
    }

    /**
     * The icon pack in use as custom icon picks are filed under it: its id, or null for the
     * system icons.
     */
    public String getSelectionUrl() {
        return getCurrent();
    }

    static final String KEY_ICON_PACK = "dralalio.launcher.key.ICON_PACK";
}
