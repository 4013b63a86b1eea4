/*
 * Maps a fixed set of parameterized SQLite queries onto one Action. The constructors store a query
 * selector and three key values. invoke casts its argument to DbConnection, prepares the selected
 * SQL and binds the keys as positional parameters. It then turns the result into a boxed scalar,
 * an entity or a list. The className field carries a class name, a notification channel id or a
 * shortcut id depending on the selector, and row-reading branches resolve column positions by
 * name, copy each column into AppEntity or ShortcutEntity and pass normalized_label through
 * LabelParser.parse. Each branch closes its prepared statement before returning or propagating an
 * exception, so no statement outlives one invoke call.
 */
package app.core;

import java.util.ArrayList;

/**
 * Runs one of several lookups against the App, Shortcut and NotificationChannel tables,
 * selected by {@link #queryType}.
 */
public final class LauncherDbQuery implements Action {
    /**
     * Picks the query in invoke: 0 app icon, 1 full App row, 2 App id, 3 notification channel
     * internal id, 4 shortcuts filtered by flags, 5 type 0 shortcut id, 6 type 0 shortcut row. Any
     * other value runs the type 1 shortcut list.
     */
    public final int queryType;
    /**
     * Bound with bindString in every branch; it is parameter 1 everywhere except the notification
     * channel lookup, where it is parameter 2 after the user.
     */
    public final String packageName;
    /**
     * Holds a class name for the App queries and the shortcut list queries, a channel id for query
     * type 3, and a shortcut id for types 5 and 6; only types 0 and 3 test it for null before
     * binding.
     */
    public final String className;
    /**
     * Matched against the user column of each table and bound with bindLong, so the full 64-bit
     * value reaches SQL without narrowing.
     */
    public final long userId;
    /**
     * Primary constructor; the other two delegate here, so all four fields are assigned in one
     * place.
     */
    public LauncherDbQuery(int queryType, long userId, String packageName, String className) { this.queryType = queryType; this.packageName = packageName; this.className = className; this.userId = userId; }
    /**
     * Fixes queryType at 3, so the third argument lands in className and is read back by invoke as
     * the channel id for the NotificationChannel lookup.
     */
    public LauncherDbQuery(long userId, String packageName, String channelId) { this(3, userId, packageName, channelId); }
    /**
     * Reorders its arguments into the primary constructor and drops the fourth one, which is not
     * stored anywhere.
     */
    public LauncherDbQuery(String packageName, String className, long userId, Object unused, int queryType) { this(queryType, userId, packageName, className); }
    /**
     * Expects obj to be a DbConnection; any other type fails the cast with ClassCastException
     * before a statement is prepared. The result type depends on queryType: byte[] or null for 0,
     * AppEntity or null for 1, Integer or null for 2 and 5, Long or null for 3, ShortcutEntity or
     * null for 6, and an ArrayList of ShortcutEntity, possibly empty, for 4 and every other value.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each branch copies the fields into locals, then prepares, binds, reads and closes its
        // own statement; no statement or result is kept on the instance between calls.
        switch (queryType) {
            case 0: {
                String packageName = this.packageName;
                String className = this.className;
                long userId = this.userId;
                // Only the icon column is selected, so the blob is read at column 0 without
                // resolving column names.
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT icon FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ");
                try {
                    statement.bindString(1, packageName);
                    // A null className is bound as SQL NULL, and because class_name = NULL is
                    // never true in SQL, no row matches and this branch returns null.
                    if (className == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, className);
                    }
                    // Bind positions start at 1 and follow the order of the (?) markers in the
                    // SQL, while the reads below address result columns from 0.
                    statement.bindLong(3, userId);
                    // Null comes back both when no App row matches and when the matching row
                    // stores a NULL icon, so callers cannot tell the two cases apart from the
                    // result.
                    if (!statement.moveToNext() || statement.isNull(0)) {
                        return null;
                    }
                    // Only the first matching row is read; further rows with the same package,
                    // class and user are ignored.
                    return statement.getBlob(0);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                String packageName = this.packageName;
                String className = this.className;
                long userId = this.userId;
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT * FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ");
                try {
                    statement.bindString(1, packageName);
                    statement.bindString(2, className);
                    statement.bindLong(3, userId);
                    // SELECT * makes column positions depend on the table layout, so every needed
                    // column is looked up by name before stepping to the row.
                    int idIndex = CursorUtil.getColumnIndex(statement, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(statement, "package_name");
                    int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
                    int userIndex = CursorUtil.getColumnIndex(statement, "user");
                    int flagsIndex = CursorUtil.getColumnIndex(statement, "flags");
                    int versionCodeIndex = CursorUtil.getColumnIndex(statement, "version_code");
                    int installDateIndex = CursorUtil.getColumnIndex(statement, "install_date");
                    int addedToDbDateIndex = CursorUtil.getColumnIndex(statement, "added_to_db_date");
                    int lastUpdatedDateIndex = CursorUtil.getColumnIndex(statement, "last_updated_date");
                    int usageIndex = CursorUtil.getColumnIndex(statement, "usage");
                    int categoriesIndex = CursorUtil.getColumnIndex(statement, "categories");
                    int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
                    int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
                    int labelIndex = CursorUtil.getColumnIndex(statement, "label");
                    int normalizedLabelIndex = CursorUtil.getColumnIndex(statement, "normalized_label");
                    int sectionLabelIndex = CursorUtil.getColumnIndex(statement, "section_label");
                    int storeCatIndex = CursorUtil.getColumnIndex(statement, "store_cat");
                    int rankIndex = CursorUtil.getColumnIndex(statement, "rank");
                    int iconColorIndex = CursorUtil.getColumnIndex(statement, "icon_color");
                    // At most one row is read: the first match is converted and returned, and
                    // without a match the branch falls through to return null.
                    if (statement.moveToNext()) {
                        // Integer columns come back as long and are narrowed with an int cast that
                        // keeps only the low 32 bits; a stored usage of 4294967297 would become 1.
                        // custom_icon_id is tested with isNull first so a missing value becomes a
                        // null Long rather than whatever getLong yields for NULL.
                        AppEntity appEntity = new AppEntity((int) statement.getLong(idIndex), statement.getString(packageNameIndex), statement.getString(classNameIndex), statement.getLong(userIndex), (int) statement.getLong(flagsIndex), statement.getLong(versionCodeIndex), statement.getLong(installDateIndex), statement.getLong(addedToDbDateIndex), statement.getLong(lastUpdatedDateIndex), (int) statement.getLong(usageIndex), statement.getLong(categoriesIndex), statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex)), statement.getBlob(iconIndex));
                        // label, normalizedLabel, sectionLabel, storeCat, rank and iconColor are
                        // not constructor arguments, so they are assigned after construction from
                        // the same row.
                        appEntity.label = statement.getString(labelIndex);
                        String normalizedLabel = statement.getString(normalizedLabelIndex);
                        // The stored normalized label text is converted through LabelParser.parse
                        // rather than kept as a string; the Shortcut branches apply the same
                        // conversion.
                        appEntity.normalizedLabel = LabelParser.parse(normalizedLabel);
                        appEntity.sectionLabel = statement.getString(sectionLabelIndex);
                        appEntity.storeCat = (int) statement.getLong(storeCatIndex);
                        appEntity.rank = (int) statement.getLong(rankIndex);
                        appEntity.iconColor = (int) statement.getLong(iconColorIndex);
                        return appEntity;
                    }
                    // Reached when moveToNext finds no row; the finally block still closes the
                    // statement.
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                String packageName = this.packageName;
                String className = this.className;
                long userId = this.userId;
                // Selects only id; the value is narrowed to int and boxed as Integer.
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT id FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ");
                try {
                    statement.bindString(1, packageName);
                    statement.bindString(2, className);
                    statement.bindLong(3, userId);
                    // Null is returned when no row matches or when the matched id is NULL.
                    if (!statement.moveToNext() || statement.isNull(0)) {
                        return null;
                    }
                    return Integer.valueOf((int) statement.getLong(0));
                } finally {
                    statement.close();
                }
            }
            case 3: {
                String packageName = this.packageName;
                long userId = this.userId;
                // The channel id arrives through the className field, as set by the three-argument
                // constructor.
                String channelId = this.className;
                // This query binds user first, then package and channel id, so its bind positions
                // differ from the App queries.
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT internal_id FROM NotificationChannel\n        WHERE user = (?) AND package_name = (?) AND channel_id = (?)\n        ");
                try {
                    statement.bindLong(1, userId);
                    statement.bindString(2, packageName);
                    // A null channel id is bound as SQL NULL, and since channel_id = NULL is never
                    // true, that lookup returns null.
                    if (channelId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, channelId);
                    }
                    // internal_id is returned as a Long without narrowing, unlike the int ids read
                    // from App and Shortcut.
                    if (statement.moveToNext() && !statement.isNull(0)) {
                        return Long.valueOf(statement.getLong(0));
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                String packageName = this.packageName;
                String className = this.className;
                long userId = this.userId;
                // flags & 20 keeps rows with bit value 4 or bit value 16 set, since 20 is 4 + 16,
                // and the ORDER BY puts rows with bit 4 first, each group sorted by rank. Rows
                // with flags 16 rank 1, flags 4 rank 3 and flags 1 rank 0 come back as the flags 4
                // row, then the flags 16 row, while the flags 1 row is dropped because 1 & 20 is
                // 0.
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT * FROM Shortcut\n        WHERE package_name = (?)\n            AND (class_name = (?) OR class_name IS NULL)\n            AND user = (?)\n            AND flags & 20 != 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ");
                try {
                    statement.bindString(1, packageName);
                    // The class condition also admits rows whose class_name is NULL, so those rows
                    // appear alongside rows for this exact class.
                    statement.bindString(2, className);
                    statement.bindLong(3, userId);
                    // Column positions are resolved once per call, before the loop, and reused for
                    // every row.
                    int idIndex = CursorUtil.getColumnIndex(statement, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(statement, "package_name");
                    int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
                    int userIndex = CursorUtil.getColumnIndex(statement, "user");
                    int shortcutIdIndex = CursorUtil.getColumnIndex(statement, "shortcut_id");
                    int launchIntentsIndex = CursorUtil.getColumnIndex(statement, "launch_intents");
                    int categoriesIndex = CursorUtil.getColumnIndex(statement, "categories");
                    int labelIndex = CursorUtil.getColumnIndex(statement, "label");
                    int originalLabelIndex = CursorUtil.getColumnIndex(statement, "original_label");
                    int normalizedLabelIndex = CursorUtil.getColumnIndex(statement, "normalized_label");
                    int sectionLabelIndex = CursorUtil.getColumnIndex(statement, "section_label");
                    int flagsIndex = CursorUtil.getColumnIndex(statement, "flags");
                    int originalIconIndex = CursorUtil.getColumnIndex(statement, "original_icon");
                    int timeStampIndex = CursorUtil.getColumnIndex(statement, "time_stamp");
                    int typeIndex = CursorUtil.getColumnIndex(statement, "type");
                    int fallbackAppIdIndex = CursorUtil.getColumnIndex(statement, "fallback_app_id");
                    int appIdIndex = CursorUtil.getColumnIndex(statement, "app_id");
                    int usageIndex = CursorUtil.getColumnIndex(statement, "usage");
                    int iconResIndex = CursorUtil.getColumnIndex(statement, "icon_res");
                    int longLabelIndex = CursorUtil.getColumnIndex(statement, "long_label");
                    int rankIndex = CursorUtil.getColumnIndex(statement, "rank");
                    int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
                    int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
                    int iconNotBadgedIndex = CursorUtil.getColumnIndex(statement, "icon_not_badged");
                    int originalIconColorIndex = CursorUtil.getColumnIndex(statement, "original_icon_color");
                    int iconColorIndex = CursorUtil.getColumnIndex(statement, "icon_color");
                    // Filled in query order; an empty list, not null, is returned when nothing
                    // matches.
                    ArrayList shortcuts = new ArrayList();
                    while (statement.moveToNext()) {
                        // Nullable text, blob and id columns are tested with isNull before reading
                        // so a SQL NULL becomes a Java null, while the remaining integer columns
                        // are narrowed to int as in the App branch.
                        ShortcutEntity shortcutEntity = new ShortcutEntity((int) statement.getLong(idIndex), statement.getString(packageNameIndex), statement.isNull(classNameIndex) ? null : statement.getString(classNameIndex), statement.getLong(userIndex), statement.getString(shortcutIdIndex), statement.getString(launchIntentsIndex), statement.getString(categoriesIndex), statement.getString(labelIndex), statement.isNull(originalLabelIndex) ? null : statement.getString(originalLabelIndex), LabelParser.parse(statement.getString(normalizedLabelIndex)), statement.getString(sectionLabelIndex), (int) statement.getLong(flagsIndex), statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex), statement.getLong(timeStampIndex), (int) statement.getLong(typeIndex), (int) statement.getLong(fallbackAppIdIndex), (int) statement.getLong(appIdIndex), (int) statement.getLong(usageIndex), statement.isNull(iconResIndex) ? null : statement.getString(iconResIndex), statement.isNull(longLabelIndex) ? null : statement.getString(longLabelIndex), (int) statement.getLong(rankIndex), statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex)));
                        // icon and icon_not_badged are set after construction, each left null when
                        // its column is NULL.
                        if (statement.isNull(iconIndex)) {
                            shortcutEntity.icon = null;
                        } else {
                            shortcutEntity.icon = statement.getBlob(iconIndex);
                        }
                        if (statement.isNull(iconNotBadgedIndex)) {
                            shortcutEntity.iconNotBadged = null;
                        } else {
                            shortcutEntity.iconNotBadged = statement.getBlob(iconNotBadgedIndex);
                        }
                        // Colors are read as long and cast to int, keeping the low 32 bits of the
                        // stored value.
                        shortcutEntity.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                        shortcutEntity.iconColor = (int) statement.getLong(iconColorIndex);
                        shortcuts.add(shortcutEntity);
                    }
                    return shortcuts;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                String packageName = this.packageName;
                // The shortcut id is passed in through className, and only rows of type 0 are
                // searched.
                String shortcutId = this.className;
                long userId = this.userId;
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT id FROM Shortcut\n        WHERE type == 0\n            AND package_name = (?)\n            AND shortcut_id = (?)\n            AND user = (?)\n        ");
                try {
                    statement.bindString(1, packageName);
                    statement.bindString(2, shortcutId);
                    statement.bindLong(3, userId);
                    // Returns the first matching id as Integer, or null when there is no row or
                    // the id is NULL.
                    return statement.moveToNext() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                String packageName = this.packageName;
                String shortcutId = this.className;
                long userId = this.userId;
                // Uses the same filter as the id lookup above but selects every column, so one
                // type 0 shortcut row can be rebuilt in full.
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n            AND package_name = (?)\n            AND shortcut_id = (?)\n            AND user = (?)\n        ");
                try {
                    statement.bindString(1, packageName);
                    statement.bindString(2, shortcutId);
                    statement.bindLong(3, userId);
                    // Stays null unless a row is found, so a missing shortcut yields null.
                    ShortcutEntity result = null;
                    int idIndex = CursorUtil.getColumnIndex(statement, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(statement, "package_name");
                    int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
                    int userIndex = CursorUtil.getColumnIndex(statement, "user");
                    int shortcutIdIndex = CursorUtil.getColumnIndex(statement, "shortcut_id");
                    int launchIntentsIndex = CursorUtil.getColumnIndex(statement, "launch_intents");
                    int categoriesIndex = CursorUtil.getColumnIndex(statement, "categories");
                    int labelIndex = CursorUtil.getColumnIndex(statement, "label");
                    int originalLabelIndex = CursorUtil.getColumnIndex(statement, "original_label");
                    int normalizedLabelIndex = CursorUtil.getColumnIndex(statement, "normalized_label");
                    int sectionLabelIndex = CursorUtil.getColumnIndex(statement, "section_label");
                    int flagsIndex = CursorUtil.getColumnIndex(statement, "flags");
                    int originalIconIndex = CursorUtil.getColumnIndex(statement, "original_icon");
                    int timeStampIndex = CursorUtil.getColumnIndex(statement, "time_stamp");
                    int typeIndex = CursorUtil.getColumnIndex(statement, "type");
                    int fallbackAppIdIndex = CursorUtil.getColumnIndex(statement, "fallback_app_id");
                    int appIdIndex = CursorUtil.getColumnIndex(statement, "app_id");
                    int usageIndex = CursorUtil.getColumnIndex(statement, "usage");
                    int iconResIndex = CursorUtil.getColumnIndex(statement, "icon_res");
                    int longLabelIndex = CursorUtil.getColumnIndex(statement, "long_label");
                    int rankIndex = CursorUtil.getColumnIndex(statement, "rank");
                    int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
                    int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
                    int iconNotBadgedIndex = CursorUtil.getColumnIndex(statement, "icon_not_badged");
                    int originalIconColorIndex = CursorUtil.getColumnIndex(statement, "original_icon_color");
                    int iconColorIndex = CursorUtil.getColumnIndex(statement, "icon_color");
                    // Only the first row is converted; later matches are ignored.
                    if (statement.moveToNext()) {
                        ShortcutEntity shortcutEntity = new ShortcutEntity((int) statement.getLong(idIndex), statement.getString(packageNameIndex), statement.isNull(classNameIndex) ? null : statement.getString(classNameIndex), statement.getLong(userIndex), statement.getString(shortcutIdIndex), statement.getString(launchIntentsIndex), statement.getString(categoriesIndex), statement.getString(labelIndex), statement.isNull(originalLabelIndex) ? null : statement.getString(originalLabelIndex), LabelParser.parse(statement.getString(normalizedLabelIndex)), statement.getString(sectionLabelIndex), (int) statement.getLong(flagsIndex), statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex), statement.getLong(timeStampIndex), (int) statement.getLong(typeIndex), (int) statement.getLong(fallbackAppIdIndex), (int) statement.getLong(appIdIndex), (int) statement.getLong(usageIndex), statement.isNull(iconResIndex) ? null : statement.getString(iconResIndex), statement.isNull(longLabelIndex) ? null : statement.getString(longLabelIndex), (int) statement.getLong(rankIndex), statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex)));
                        if (statement.isNull(iconIndex)) {
                            shortcutEntity.icon = null;
                        } else {
                            shortcutEntity.icon = statement.getBlob(iconIndex);
                        }
                        if (statement.isNull(iconNotBadgedIndex)) {
                            shortcutEntity.iconNotBadged = null;
                        } else {
                            shortcutEntity.iconNotBadged = statement.getBlob(iconNotBadgedIndex);
                        }
                        shortcutEntity.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                        shortcutEntity.iconColor = (int) statement.getLong(iconColorIndex);
                        result = shortcutEntity;
                    }
                    // The statement is closed here on the normal path and in the catch block on
                    // failure, which gives the same cleanup as the finally blocks in the other
                    // branches.
                    statement.close();
                    return result;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            default: {
                String packageName = this.packageName;
                String className = this.className;
                long userId = this.userId;
                // Lists type 1 shortcuts for the package and class, also including rows with a
                // NULL class_name, ordered by id ascending rather than by rank or flags.
                SqliteStatement statement = ((DbConnection) obj).prepare("\n        SELECT * FROM Shortcut\n        WHERE type == 1\n            AND package_name = (?)\n            AND (class_name = (?) OR class_name IS NULL)\n            AND user = (?)\n        ORDER BY id ASC\n        ");
                try {
                    statement.bindString(1, packageName);
                    // Parameter order here matches the flagged shortcut list: package, class, then
                    // user.
                    statement.bindString(2, className);
                    statement.bindLong(3, userId);
                    int idIndex = CursorUtil.getColumnIndex(statement, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(statement, "package_name");
                    int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
                    int userIndex = CursorUtil.getColumnIndex(statement, "user");
                    int shortcutIdIndex = CursorUtil.getColumnIndex(statement, "shortcut_id");
                    int launchIntentsIndex = CursorUtil.getColumnIndex(statement, "launch_intents");
                    int categoriesIndex = CursorUtil.getColumnIndex(statement, "categories");
                    int labelIndex = CursorUtil.getColumnIndex(statement, "label");
                    int originalLabelIndex = CursorUtil.getColumnIndex(statement, "original_label");
                    int normalizedLabelIndex = CursorUtil.getColumnIndex(statement, "normalized_label");
                    int sectionLabelIndex = CursorUtil.getColumnIndex(statement, "section_label");
                    int flagsIndex = CursorUtil.getColumnIndex(statement, "flags");
                    int originalIconIndex = CursorUtil.getColumnIndex(statement, "original_icon");
                    int timeStampIndex = CursorUtil.getColumnIndex(statement, "time_stamp");
                    int typeIndex = CursorUtil.getColumnIndex(statement, "type");
                    int fallbackAppIdIndex = CursorUtil.getColumnIndex(statement, "fallback_app_id");
                    int appIdIndex = CursorUtil.getColumnIndex(statement, "app_id");
                    int usageIndex = CursorUtil.getColumnIndex(statement, "usage");
                    int iconResIndex = CursorUtil.getColumnIndex(statement, "icon_res");
                    int longLabelIndex = CursorUtil.getColumnIndex(statement, "long_label");
                    int rankIndex = CursorUtil.getColumnIndex(statement, "rank");
                    int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
                    int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
                    int iconNotBadgedIndex = CursorUtil.getColumnIndex(statement, "icon_not_badged");
                    int originalIconColorIndex = CursorUtil.getColumnIndex(statement, "original_icon_color");
                    int iconColorIndex = CursorUtil.getColumnIndex(statement, "icon_color");
                    // Collected the same way as the flagged shortcut list, so an empty list is
                    // returned when no row matches.
                    ArrayList shortcuts = new ArrayList();
                    while (statement.moveToNext()) {
                        ShortcutEntity shortcutEntity = new ShortcutEntity((int) statement.getLong(idIndex), statement.getString(packageNameIndex), statement.isNull(classNameIndex) ? null : statement.getString(classNameIndex), statement.getLong(userIndex), statement.getString(shortcutIdIndex), statement.getString(launchIntentsIndex), statement.getString(categoriesIndex), statement.getString(labelIndex), statement.isNull(originalLabelIndex) ? null : statement.getString(originalLabelIndex), LabelParser.parse(statement.getString(normalizedLabelIndex)), statement.getString(sectionLabelIndex), (int) statement.getLong(flagsIndex), statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex), statement.getLong(timeStampIndex), (int) statement.getLong(typeIndex), (int) statement.getLong(fallbackAppIdIndex), (int) statement.getLong(appIdIndex), (int) statement.getLong(usageIndex), statement.isNull(iconResIndex) ? null : statement.getString(iconResIndex), statement.isNull(longLabelIndex) ? null : statement.getString(longLabelIndex), (int) statement.getLong(rankIndex), statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex)));
                        if (statement.isNull(iconIndex)) {
                            shortcutEntity.icon = null;
                        } else {
                            shortcutEntity.icon = statement.getBlob(iconIndex);
                        }
                        if (statement.isNull(iconNotBadgedIndex)) {
                            shortcutEntity.iconNotBadged = null;
                        } else {
                            shortcutEntity.iconNotBadged = statement.getBlob(iconNotBadgedIndex);
                        }
                        shortcutEntity.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                        shortcutEntity.iconColor = (int) statement.getLong(iconColorIndex);
                        shortcuts.add(shortcutEntity);
                    }
                    // The list is returned only after every row has been read; the finally block
                    // then closes the statement.
                    return shortcuts;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
