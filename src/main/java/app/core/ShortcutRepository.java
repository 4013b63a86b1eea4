package app.core;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.UserHandle;

import dralalio.launcher.shortcut.NougatShortcutOpException;
import dralalio.launcher.shortcut.ShortcutCreationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The launcher's shortcut repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ShortcutRepository {
    public final Context context;

    /** The Shortcut table's DAO on the launcher database the graph binds; null while no graph is started. */
    public final ShortcutDao shortcutDao;
    public final ShortcutEntityMapper entityMapper;

    public ShortcutRepository(Context context) {
        this.context = context;
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        this.shortcutDao = koin == null ? null : new ShortcutDao((androidx.room.RoomDatabase) koin.get(
                ServiceLocator.keyOf(dralalio.launcher.savesystem.Database.class), null, null));
        this.entityMapper = new ShortcutEntityMapper(context);
    }

    /** The launcher's own flags of each shortcut (shown in the app list, from a feed), by item. */
    private final Map<ShortcutItem, Integer> launcherFlags = new ConcurrentHashMap<>();

    /** The launcher's LauncherApps callback, through which shortcuts are read and pinned. */
    private ShortcutCallback callback() {
        return PackageChanges.of(context).getCallback();
    }

    /** Whether the launcher may read and pin shortcuts (only the default launcher may). */
    public boolean hasShortcutHostPermission() {
        return callback().hasHostPermission();
    }

    /** The system's shortcuts of the package with these ids (all kinds), empty without access. */
    private List<ShortcutInfo> query(String packageName, List<String> ids, UserHandle user) {
        ShortcutCallback callback = callback();
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        // The callback's query flags (apiLevel): dynamic, pinned and manifest shortcuts.
        for (Object shortcut : ShortcutCallback.queryShortcuts(callback, callback.apiLevel, packageName, user, ids, 0)) {
            shortcuts.add(((ShortcutWrapper) shortcut).info);
        }
        return shortcuts;
    }

    /**
     * The shortcut the item stands for, as the system publishes it now, with the launcher's own
     * flags. Only shortcuts resolve; a shortcut the system doesn't know (anymore) is still given,
     * marked as not visible.
     */
    public ShortcutItem resolveItem(ShortcutInfo3 info, Object options) throws ShortcutCreationException {
        if (!(info instanceof ShortcutItem)) {
            throw new ShortcutCreationException("Not a shortcut: " + info, null);
        }
        ShortcutItem item = (ShortcutItem) info;
        Integer stored = launcherFlags.get(item);
        int flags = stored != null ? stored : item.flags & (ShortcutItem.FLAG_SHOWN_IN_APP_LIST | ShortcutItem.FLAG_FROM_FEED);
        CharSequence label = item.label;
        ShortcutState state = item.state;
        List<ShortcutInfo> found;
        try {
            found = query(item.packageName, Collections.singletonList(item.id), item.itemUser);
        } catch (RuntimeException e) {
            throw new ShortcutCreationException(null, e);
        }
        if (!found.isEmpty()) {
            ShortcutInfo shortcut = found.get(0);
            flags |= ShortcutItem.FLAG_VISIBLE;
            if (shortcut.getShortLabel() != null) {
                label = shortcut.getShortLabel();
            }
            int reason = !shortcut.isEnabled() ? (Build.VERSION.SDK_INT >= 28 ? shortcut.getDisabledReason() : 1) : 0;
            state = reason == 0 ? ShortcutState.ENABLED : new ShortcutState(reason);
        }
        // Remembered, so that its flags stay and its label can be looked up by id later.
        ShortcutItem resolved = new ShortcutItem(item.packageName, item.itemUser, item.id, label, flags, state);
        launcherFlags.put(resolved, flags & (ShortcutItem.FLAG_SHOWN_IN_APP_LIST | ShortcutItem.FLAG_FROM_FEED));
        return resolved;
    }

    /**
     * Lists the shortcut in the app list or takes it out; returns the updated item. Its Shortcut
     * row keeps the flag (written off the main thread, SwitchLambda 12), and the app list is built
     * again.
     */
    public ShortcutItem setShownInAppList(ShortcutItem item, boolean shown) {
        ShortcutItem updated = item.withFlag(ShortcutItem.FLAG_SHOWN_IN_APP_LIST, shown);
        launcherFlags.put(updated, updated.flags & (ShortcutItem.FLAG_SHOWN_IN_APP_LIST | ShortcutItem.FLAG_FROM_FEED));
        if (shortcutDao != null) {
            ROWS.execute(() -> writeShown(updated));
        }
        return updated;
    }

    private static final java.util.concurrent.Executor ROWS = java.util.concurrent.Executors.newSingleThreadExecutor();

    private void writeShown(ShortcutItem item) {
        ListingDao dao = ((dralalio.launcher.savesystem.Database) shortcutDao.db).listingDao();
        long user = ((android.os.UserManager) context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(item.itemUser);
        ShortcutEntity row = dao.find(item.packageName, item.id, user);
        if (row != null) {
            int flags = (row.flags & ~ShortcutItem.FLAG_SHOWN_IN_APP_LIST) | (item.flags & ShortcutItem.FLAG_SHOWN_IN_APP_LIST);
            FlowDispatch.execute(dao.db, false, true, new SwitchLambda(12, dao, new EntityRecord(row.id, flags)));
            AppRepository.notifyRowsChanged();
        }
    }

    /**
     * Forgets the shortcut and, unless {@code keepPinned}, unpins it from the system, keeping the
     * package's other pinned shortcuts.
     */
    public void remove(ShortcutItem item, boolean keepPinned) throws NougatShortcutOpException {
        launcherFlags.remove(item);
        if (keepPinned || Build.VERSION.SDK_INT < 25) {
            return;
        }
        try {
            List<String> pinned = new ArrayList<>();
            for (ShortcutInfo shortcut : query(item.packageName, null, item.itemUser)) {
                if (shortcut.isPinned() && !shortcut.getId().equals(item.id)) {
                    pinned.add(shortcut.getId());
                }
            }
            callback().launcherApps.pinShortcuts(item.packageName, pinned, item.itemUser);
        } catch (IllegalStateException | SecurityException e) {
            throw new NougatShortcutOpException("Could not remove shortcut " + item.id, e);
        }
    }

    /** The short label the system has for the shortcut, or null when it can't be read. */
    public CharSequence resolveLabel(UserHandle user, String id) {
        for (ShortcutItem item : launcherFlags.keySet()) {
            if (item.id.equals(id) && item.itemUser.equals(user)) {
                try {
                    List<ShortcutInfo> found = query(item.packageName, Collections.singletonList(id), user);
                    return found.isEmpty() ? null : found.get(0).getShortLabel();
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
