/*
 * Reads the two lazy lookups once per run: the App rows grouped by package name, and the user
 * serials keyed by user handle. For each item, it then visits the rows of the item's package whose
 * user matches the item's serial. Items missing from either lookup are skipped, and only rows
 * whose flags actually change are written.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Hides or shows apps: sets ({@code hidden}) or clears the hidden bit (512) of the App rows of the
 * given launcher items (package and user), writing each changed row through the dao.
 */
public final class UpdateAppsTask implements Runnable {
    public static final int FLAG_HIDDEN = 512;

    private final Collection<?> apps;
    private final boolean hidden;
    private final RowDao dao;
    private final LazyValue rowsByPackage;
    private final LazyValue userSerials;

    public UpdateAppsTask(Collection<?> apps, boolean hidden, AppRepository repository, RowDao dao,
            LazyValue rowsByPackage, LazyValue userSerials) {
        this.apps = apps;
        this.hidden = hidden;
        this.dao = dao;
        this.rowsByPackage = rowsByPackage;
        this.userSerials = userSerials;
    }

    @Override
    public void run() {
        Map<String, List<AppEntity>> rows = (Map<String, List<AppEntity>>) rowsByPackage.getValue();
        Map<?, Long> serials = (Map<?, Long>) userSerials.getValue();
        for (Object app : apps) {
            ShortcutInfo3 item = (ShortcutInfo3) app;
            Long serial = serials.get(item.itemUser);
            List<AppEntity> packageRows = rows.get(item.packageName);
            if (serial == null || packageRows == null) {
                continue;
            }
            for (AppEntity row : packageRows) {
                if (row.user != serial) {
                    continue;
                }
                // Hiding ORs the bit in and showing masks it out, so flags 513 shown becomes 1,
                // while flags 1 shown stays 1 and is not written.
                int flags = hidden ? row.flags | FLAG_HIDDEN : row.flags & ~FLAG_HIDDEN;
                if (flags != row.flags) {
                    // The row in the lookup is updated as well, so its flags match what was
                    // written.
                    row.flags = flags;
                    dao.updateFlags(row.id, flags);
                }
            }
        }
    }
}
