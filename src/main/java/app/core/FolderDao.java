package app.core;

import dralalio.launcher.savesystem.Database;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Access to the launcher's folders in the launcher database, bound in the app module (ActionDispatcher4 case 20) over the database it binds.
 */
public final class FolderDao {
    public final Database db;

    public FolderDao(Database db) {
        this.db = db;
    }

    /**
     * Deletes the group's feed (its rows of the Feed table); whether it had any. A suspend
     * function: it runs on the IO dispatcher, returns COROUTINE_SUSPENDED and resumes completion
     * with the answer.
     */
    @SuppressWarnings("unchecked")
    public Object delete(GroupItem group, Continuation<?> completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> deleteFeed(group.id),
            (Continuation<? super Boolean>) completion);
    }

    private boolean deleteFeed(int feedId) {
        return (Boolean) FlowDispatch.execute(db, false, true, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare("DELETE FROM Feed WHERE id = ?");
            try {
                statement.bindLong(1, feedId);
                statement.step();
            } finally {
                statement.close();
            }
            return CacheFactory.countRows(((DbConnection) connection).connection) > 0;
        });
    }
}
