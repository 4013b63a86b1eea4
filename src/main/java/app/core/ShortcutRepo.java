package app.core;

import java.util.ArrayList;
import java.util.List;

/** The stored App rows, looked up by package and user. */
public final class ShortcutRepo {
    private final RowDao dao;

    public ShortcutRepo(RowDao dao) {
        this.dao = dao;
    }

    /** The App rows of the package's activities in the user profile with this serial. */
    public List<AppEntity> findEntities(String packageName, long userSerial) {
        List<AppEntity> rows = new ArrayList<>();
        for (AppEntity row : dao.loadAll()) {
            if (row.packageName.equals(packageName) && row.user == userSerial) {
                rows.add(row);
            }
        }
        return rows;
    }
}
