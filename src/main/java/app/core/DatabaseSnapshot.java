/*
 * Reads several stores of the given Database once, in the constructor, and keeps each result in a
 * final field. Most reads go through FlowDispatch.execute with a DAO's db, and their results are
 * cast to the field's type.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class DatabaseSnapshot {
    public final int count;

    public final Entry[] entries;

    public final Database database;

    public final Link[] primaryLinks;
    public final List records;

    public final Link[] secondaryLinks;

    public final List tags;

    public final List notes;

    public DatabaseSnapshot(Database database) {
        this.database = database;
        Integer storedCount = (Integer) FlowDispatch.execute(database.entryDao().db, true, false, new EntryQuery(25));
        // A null stored count becomes 0, so count is never left unset.
        this.count = storedCount != null ? storedCount.intValue() : 0;
        EntryDao entryDao = database.entryDao();
        this.entries = (Entry[]) FlowDispatch.execute(entryDao.db, true, false, new EntryQuery(entryDao, 27));
        ListingDao shortcutDao = database.listingDao();
        this.records = (List) FlowDispatch.execute(shortcutDao.db, true, false, new ShortcutQueryFunction(shortcutDao, 20));
        this.tags = database.logDao().load();
        // The two cache queries differ only in their first argument, 0 for primaryLinks and 1 for
        // secondaryLinks.
        this.primaryLinks = (Link[]) FlowDispatch.execute(database.cacheDao().db, true, false, new CacheQueryLambda(0, 7));
        this.secondaryLinks = (Link[]) FlowDispatch.execute(database.cacheDao().db, true, false, new CacheQueryLambda(1, 7));
        this.notes = database.stockDao().load();
    }
}
