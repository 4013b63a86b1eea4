package app.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

/** Turns a Shortcut row into the shortcut item the launcher shows. */
public final class ShortcutEntityMapper {
    public final Context context;

    public ShortcutEntityMapper(Context context) {
        this.context = context;
    }

    /** The item of {@code entity}: its package, user, shortcut id, label and the launcher's flags of it. */
    public ShortcutItem map(ShortcutEntity entity) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        UserHandle user = userManager.getUserForSerialNumber(entity.user);
        int flags = entity.flags & (ShortcutItem.FLAG_SHOWN_IN_APP_LIST | ShortcutItem.FLAG_FROM_FEED | ShortcutItem.FLAG_VISIBLE);
        return new ShortcutItem(entity.packageName, user, entity.shortcutId, entity.label, flags, ShortcutState.ENABLED);
    }
}
