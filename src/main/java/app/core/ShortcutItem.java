package app.core;

import android.os.UserHandle;

import java.util.Objects;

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
    public final CharSequence label;
    public final int flags;
    public final ShortcutState state;

    public ShortcutItem(String packageName, UserHandle user, String id, CharSequence label, int flags, ShortcutState state) {
        super(packageName, user);
        this.id = id;
        this.label = label;
        this.flags = flags;
        this.state = state;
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
