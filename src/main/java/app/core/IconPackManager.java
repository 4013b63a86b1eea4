package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

/**
 * Finds and applies icon packs, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context. The pack in use is the icon pack setting
 * ({@link IconPackRepository}); the drawables of an installed pack are read from its resources.
 */
public final class IconPackManager implements IconPackLoader {
    public final Context context;

    public IconPackManager(Context context) {
        this.context = context;
    }

    /** The icon pack in use. */
    public IconPack currentIconPack() {
        String id = new IconPackRepository(context).getCurrent();
        if (id == null) {
            return SystemIconPack.INSTANCE;
        }
        if (AnyconsIdParser.isValid(id)) {
            return AnyconsIdParser.parse(id);
        }
        return new AndroidIconPack(id);
    }

    /**
     * Puts {@code pack} in use. An installed pack that is no longer installed is not applied, and
     * false is returned.
     */
    public boolean loadIconPack(IconPack pack) {
        if (pack instanceof AndroidIconPack && packResources(((AndroidIconPack) pack).packageName) == null) {
            return false;
        }
        new IconPackRepository(context).setCurrent(pack.name());
        return true;
    }

    @Override
    public Object loadResource(Context context, int resId, Continuation<Object> continuation) {
        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }
        try {
            return resources.getDrawable(resId, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public Object loadNamed(Context context, Continuation<Object> continuation, String name) {
        IconPack pack = currentIconPack();
        Resources resources = currentPackResources();
        if (resources == null) {
            return null;
        }
        int resId = resources.getIdentifier(name, "drawable", ((AndroidIconPack) pack).packageName);
        return resId == 0 ? null : (Drawable) resources.getDrawable(resId, null);
    }

    /** The resources of the installed pack in use; null when none is in use or it is gone. */
    private Resources currentPackResources() {
        IconPack pack = currentIconPack();
        return pack instanceof AndroidIconPack ? packResources(((AndroidIconPack) pack).packageName) : null;
    }

    private Resources packResources(String packageName) {
        try {
            return context.getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
