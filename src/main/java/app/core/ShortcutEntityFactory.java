package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.Set;

/**
 * Makes Shortcut rows from the shortcuts apps publish: label, rank, categories, activity and icon
 * as the app gives them; {@link #copyState} keeps the launcher's own state of a row that is
 * rewritten.
 */
public final class ShortcutEntityFactory {
    /** The row's type of a pinned shortcut; other published shortcuts are 0. */
    public static final int TYPE_PINNED = 1;

    public final Context context;

    public ShortcutEntityFactory(Context context) {
        this.context = context;
    }

    /** The row of {@code shortcut} (a {@link ShortcutWrapper}); {@code defaults} is the callers' mask. */
    public static ShortcutEntity create(ShortcutEntityFactory factory, ShortcutInfoWrapper shortcut, int defaults) {
        ShortcutInfo info = ((ShortcutWrapper) shortcut).info;
        CharSequence shortLabel = info.getShortLabel();
        String label = shortLabel != null ? shortLabel.toString() : info.getId();
        ComponentName activity = info.getActivity();
        Set<String> categories = info.getCategories();
        CharSequence longLabel = info.getLongLabel();
        return new ShortcutEntity(0, info.getPackage(), activity != null ? activity.getClassName() : null, shortcut.getUserSerial(),
                info.getId(), "", categories != null ? String.join(",", categories) : "", label, label,
                LabelParser.parse(label.toLowerCase(Locale.ROOT)), label.isEmpty() ? "" : label.substring(0, 1).toUpperCase(Locale.ROOT), 0,
                factory.iconOf(info), info.getLastChangedTimestamp(), info.isPinned() ? TYPE_PINNED : 0, 0, 0, 0, null,
                longLabel != null ? longLabel.toString() : null, info.getRank(), null);
    }

    /** The launcher's own state of {@code stored} kept in {@code updated}: its id, flags, label, usage, app and custom icon. */
    public void copyState(ShortcutEntity stored, ShortcutEntity updated) {
        updated.id = stored.id;
        updated.flags = stored.flags;
        updated.label = stored.label;
        updated.usage = stored.usage;
        updated.appId = stored.appId;
        updated.fallbackAppId = stored.fallbackAppId;
        updated.customIconId = stored.customIconId;
    }

    /** The shortcut's icon as PNG bytes, or null when the app gives none. */
    private byte[] iconOf(ShortcutInfo info) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        Drawable drawable;
        try {
            drawable = launcherApps.getShortcutIconDrawable(info, context.getResources().getDisplayMetrics().densityDpi);
        } catch (RuntimeException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = DrawableBitmaps.toBitmap(drawable, 0, 3);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
