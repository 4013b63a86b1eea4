package app.core;

import java.util.Set;

/**
 * A sync of the stored shortcuts of some packages with those their apps publish now
 * (ActionDispatcher3 7): which packages of which users, where shortcuts are read and stored, and
 * whether unchanged shortcuts are rewritten too ({@link #forceUpdate}).
 */
public final class ShortcutUpdateRequest {
    public final ShortcutEntityFactory entityFactory;
    public final Set<PackageUserKey> packages;
    public final ShortcutSource shortcutSource;
    /** The Shortcut table's DAO (a {@link ShortcutDao}). */
    public final Object database;
    public final UserProfileSource userProfiles;
    public final boolean forceUpdate;

    public ShortcutUpdateRequest(ShortcutEntityFactory entityFactory, Set<PackageUserKey> packages, ShortcutSource shortcutSource,
            ShortcutDao database, UserProfileSource userProfiles, boolean forceUpdate) {
        this.entityFactory = entityFactory;
        this.packages = packages;
        this.shortcutSource = shortcutSource;
        this.database = database;
        this.userProfiles = userProfiles;
        this.forceUpdate = forceUpdate;
    }
}
