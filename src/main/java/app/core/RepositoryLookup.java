package app.core;

import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A lookup an {@link UpdateAppsTask} reads lazily from its repository: 0 the App rows by package
 * name, 1 the serial number of each user profile (the form the App table keys users by).
 */
public final class RepositoryLookup implements Function0<Object> {
    private final AppRepository repository;
    private final int which;

    public RepositoryLookup(AppRepository repository, int which) {
        this.repository = repository;
        this.which = which;
    }

    @Override
    public Object invoke() {
        if (which == 0) {
            Map<String, List<AppEntity>> rows = new HashMap<>();
            for (AppEntity row : repository.database.rowDao().loadAll()) {
                rows.computeIfAbsent(row.packageName, key -> new ArrayList<>()).add(row);
            }
            return rows;
        }
        UserManager userManager = repository.context.getSystemService(UserManager.class);
        Map<UserHandle, Long> serials = new HashMap<>();
        for (UserHandle user : userManager.getUserProfiles()) {
            serials.put(user, userManager.getSerialNumberForUser(user));
        }
        return serials;
    }
}
