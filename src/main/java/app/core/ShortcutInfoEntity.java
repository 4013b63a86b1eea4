package app.core;

import android.content.Context;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/**
 * Makes Shortcut rows of the shortcuts the launcher adds itself: the context, where their icons
 * are kept ({@link #iconStore}, a {@link ShortcutIconStore}) and the user profile they belong to
 * ({@link #profile}, a {@link ProfileHost}).
 */
public final class ShortcutInfoEntity {
    /** The Shortcut row type of a Sesame shortcut. */
    public static final int TYPE_SESAME = 5;

    public final Context context;
    public final IconStore iconStore;
    public final ProfileSource profile;

    public ShortcutInfoEntity(Context context, IconStore iconStore, ProfileSource profile) {
        this.context = context;
        this.iconStore = iconStore;
        this.profile = profile;
    }

    /** The row of a Sesame shortcut that runs action. */
    public static ShortcutEntity createShortcut(ShortcutInfoEntity factory, SesameShortcut shortcut, ShortcutAction action) {
        ShortcutIconStore icons = (ShortcutIconStore) factory.iconStore;
        String label = shortcut.plainLabel != null ? shortcut.plainLabel : "";
        return new ShortcutEntity(shortcut.packageName, "", ((ProfileHost) factory.profile).serial, action.intentUri, "", label,
                shortcut.id, icons.iconFor(shortcut.id), icons.iconKeyFor(shortcut.id), 0, null, System.currentTimeMillis(),
                TYPE_SESAME, 0, 0, null, null, 0, 0);
    }
}
