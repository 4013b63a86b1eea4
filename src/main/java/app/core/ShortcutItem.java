package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

/**
 * A shortcut the launcher keeps (an app's pinned, dynamic or manifest shortcut), known by its
 * package, shortcut id and user. {@code flags} say whether it is listed in the app list, whether
 * it was added from a feed (favourites or a folder) and whether its app still publishes it.
 * Items are immutable: changes give a copy. Two items are equal when they name the same shortcut.
 */
public final class ShortcutItem extends ShortcutInfo3 {
    public static final int FLAG_SHOWN_IN_APP_LIST = 1;
    public static final int FLAG_FROM_FEED = 2;
    public static final int FLAG_VISIBLE = 4;

    public final String id;
    public final int flags;
    public final ShortcutState state;
    /** The shortcut's package and user profile. */
    public final UserRef userRef = ref;
    public final ShortcutKey key;

    public ShortcutItem(String packageName, UserHandle user, String id, CharSequence label, int flags, ShortcutState state) {
        super(packageName, user);
        this.id = id;
        this.label = label;
        this.flags = flags;
        this.state = state;
        this.key = new ShortcutKey(id);
        this.title = label;
        this.identifier = String.valueOf(label);
    }

    /** The item as an image cache keys it: the item itself, whose {@code id} is the shortcut id. */
    public ShortcutItem getInfo() {
        return this;
    }

    /** The user profile the shortcut lives in. */
    public UserHandle getUser() {
        return itemUser;
    }

    public boolean isShownInAppList() {
        return (flags & FLAG_SHOWN_IN_APP_LIST) != 0;
    }

    public boolean isFromFeed() {
        return (flags & FLAG_FROM_FEED) != 0;
    }

    /** Whether the app still publishes the shortcut (pinned, dynamic or in its manifest). */
    public boolean isVisible() {
        return (flags & FLAG_VISIBLE) != 0;
    }

    /** A copy with {@code flag} set or cleared. */
    public ShortcutItem withFlag(int flag, boolean set) {
        return new ShortcutItem(packageName, itemUser, id, label, set ? flags | flag : flags & ~flag, state);
    }

    /**
     * The shortcut's icon as its app publishes it, at the screen's density; null when the system
     * no longer has the shortcut or the launcher may not read shortcuts. Returns at once.
     */
    @Override
    public Object loadIcon(Context context, Continuation<?> completion) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
            .setPackage(packageName)
            .setShortcutIds(Collections.singletonList(id))
            .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        try {
            List<ShortcutInfo> found = launcherApps.getShortcuts(query, itemUser);
            if (found == null || found.isEmpty()) {
                return null;
            }
            return launcherApps.getShortcutIconDrawable(found.get(0), context.getResources().getDisplayMetrics().densityDpi);
        } catch (IllegalStateException | SecurityException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ShortcutItem)) {
            return false;
        }
        ShortcutItem item = (ShortcutItem) other;
        return id.equals(item.id) && packageName.equals(item.packageName) && Objects.equals(itemUser, item.itemUser);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, id, itemUser);
    }
}
