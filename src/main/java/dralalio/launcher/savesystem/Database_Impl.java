/*
 * Runs the launcher database under Room: the schema lives here as CREATE statements (SCHEMA) plus
 * the list of table names (TABLES), and the open delegate hands both to Room. Room creates the
 * file through open or openInMemory. On a brand new file it calls createAllTables, which runs
 * SCHEMA in order. On every open, onOpen turns foreign keys on before it starts the invalidation
 * tracker. TABLES is read three times, by dropAllTables, the invalidation tracker and
 * clearAllTables, so a table added to SCHEMA must be added there too. Each DAO accessor builds its
 * DAO once per database object and then hands back that same instance.
 */
package dralalio.launcher.savesystem;

import android.content.Context;

import app.core.ArchiveDao;
import app.core.BatchDao;
import app.core.CacheDao;
import app.core.CatalogDao;
import app.core.EntryDao;
import app.core.IndexDao;
import app.core.ItemStore;
import app.core.JournalDao;
import app.core.LedgerDao;
import app.core.ListingDao;
import app.core.LogDao;
import app.core.RecordDao;
import app.core.RegistryDao;
import app.core.RowDao;
import app.core.SnapshotDao;
import app.core.StateDao;
import app.core.StockDao;
import app.core.VaultDao;

import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * The launcher database as Room runs it: the DAOs, and the schema that the DAO bodies and the
 * migrations (SchemaMigration, MigrationAndSetupTask) read and write. Room's builder finds this
 * class by its name.
 */
public final class Database_Impl extends Database {
    /** File name of the database in the app's databases folder. */
    public static final String NAME = "launcher.db";

    /**
     * Schema version written by {@link #createAllTables}: the version the last migration of
     * {@link SchemaMigrations} (the theme font renames, 27 -> 28) ends at. Older files are upgraded
     * by {@link SchemaMigrations}.
     */
    public static final int VERSION = 28;

    /** Every table, in the order createAllTables makes them. */
    static final String[] TABLES = {"App", "Shortcut", "Widget", "Feed", "Oc", "Activity", "Survey", "SimilarApp", "CustomIcon", "NotificationChannel", "Notification", "AppUseId", "AppUseSession", "RemoteFontMetadata", "Purchase", "ContextualProfile", "Theme", "ThemeLogRecord", "wallpaper", "wallpaper_id_mappings"};

    /** The CREATE statements of the schema: tables, each followed by its indexes. */
    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `App` (`id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB NOT NULL, `icon_color` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `install_date` INTEGER NOT NULL, `added_to_db_date` INTEGER NOT NULL, `last_updated_date` INTEGER NOT NULL, `label` TEXT NOT NULL, `normalized_label` TEXT NOT NULL, `categories` INTEGER NOT NULL, `store_cat` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER DEFAULT NULL REFERENCES `CustomIcon`(`id`) ON DELETE SET NULL, `section_label` TEXT NOT NULL DEFAULT '#', PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `app_entity_pcu_index` ON `App` (`package_name`, `class_name`, `user`)",
            "CREATE INDEX IF NOT EXISTS `app_entity_custom_icon_id_index` ON `App` (`custom_icon_id`)",
            "CREATE TABLE IF NOT EXISTS `Shortcut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL, `icon_not_badged` BLOB, `custom_icon_id` INTEGER DEFAULT NULL REFERENCES `CustomIcon`(`id`) ON DELETE SET NULL, `section_label` TEXT NOT NULL DEFAULT '#')",
            "CREATE INDEX IF NOT EXISTS `shortcut_entity_custom_icon_id_index` ON `Shortcut` (`custom_icon_id`)",
            "CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `alignment` INTEGER NOT NULL, `label` TEXT NOT NULL, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `section_label` TEXT NOT NULL DEFAULT '#', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Feed` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `item_index` INTEGER NOT NULL, `flags` INTEGER NOT NULL DEFAULT 0, `upload_timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `type`, `item_index`))",
            "CREATE TABLE IF NOT EXISTS `Oc` (`date` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL DEFAULT 0, `duration` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `Activity` (`type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`start_time`, `type`))",
            "CREATE TABLE IF NOT EXISTS `Survey` (`question_type` INTEGER NOT NULL, `question_reference` TEXT NOT NULL, `answer` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`question_type`, `question_reference`))",
            "CREATE TABLE IF NOT EXISTS `SimilarApp` (`timestamp` INTEGER NOT NULL, `original_app_package_name` TEXT NOT NULL, `similar_app_package_name` TEXT NOT NULL, `similar_app_index` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`original_app_package_name`, `similar_app_package_name`, `similar_app_index`))",
            "CREATE TABLE IF NOT EXISTS `CustomIcon` (`id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `source_ippn` TEXT NOT NULL, `icon_package_name` TEXT, `icon_resource_name` TEXT, `launcher_ippn` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `icon_class_name` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_icon_info_id_launcher_ippn` ON `CustomIcon` (`item_type`, `item_id`, `launcher_ippn`)",
            "CREATE TABLE IF NOT EXISTS `NotificationChannel` (`internal_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `parent_channel_id` TEXT, `channel_name` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `notification_channel_user_package_cid_index` ON `NotificationChannel` (`user`, `package_name`, `channel_id`)",
            "CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_hash` INTEGER NOT NULL, `channel_internal_id` INTEGER NOT NULL, `post_time` INTEGER NOT NULL, `reference_time` INTEGER NOT NULL, `removed_time` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `importance` INTEGER NOT NULL, `user_sentiment` INTEGER NOT NULL, `removal_reason` INTEGER NOT NULL, `category` INTEGER NOT NULL, `flags` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `notification_post_time_index` ON `Notification` (`post_time`)",
            "CREATE TABLE IF NOT EXISTS `AppUseId` (`internal_id` INTEGER PRIMARY KEY NOT NULL, `package_name` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `app_use_id_package_name_index` ON `AppUseId` (`package_name`)",
            "CREATE TABLE IF NOT EXISTS `AppUseSession` (`app_id` INTEGER NOT NULL REFERENCES `AppUseId`(`internal_id`) ON DELETE CASCADE, `start_time` INTEGER PRIMARY KEY NOT NULL, `duration` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `app_id_index` ON `AppUseSession` (`app_id`)",
            "CREATE TABLE IF NOT EXISTS `RemoteFontMetadata` (`id` TEXT NOT NULL, `variant` TEXT NOT NULL, `scale` REAL NOT NULL, `alphabet_scale` REAL NOT NULL, `clock_scale` REAL NOT NULL, PRIMARY KEY(`id`, `variant`))",
            "CREATE TABLE IF NOT EXISTS `Purchase` (`purchase_token` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `jwt` TEXT, `flags` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))",
            "CREATE TABLE IF NOT EXISTS `ContextualProfile` (`feed_type` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `flags` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `last_trigger_time` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ContextualProfile_uuid` ON `ContextualProfile` (`uuid`)",
            "CREATE TABLE IF NOT EXISTS `Theme` (`theme_id` TEXT NOT NULL PRIMARY KEY, `wallpaper_id` TEXT NOT NULL, `icon_pack_package_name` TEXT, `icon_pack_display_name` TEXT, `icon_size_percentage` INTEGER NOT NULL, `icon_shape_id` INTEGER NOT NULL, `font_id` TEXT NOT NULL, `prefer_hybrid_mode` INTEGER NOT NULL, `theme_color_override` INTEGER, `at_a_glance_style_uuid` TEXT NOT NULL, `top_padding_percentage` REAL NOT NULL, `created_at` INTEGER NOT NULL, `creation_reason` TEXT NOT NULL, `creation_reason_payload` TEXT, `text_color_strategy` INTEGER DEFAULT 0)",
            "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)",
            "CREATE TABLE IF NOT EXISTS `ThemeLogRecord` (`entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `theme_id` TEXT NOT NULL, `applied_on` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLogRecord` (`theme_id`)",
            "CREATE TABLE IF NOT EXISTS `wallpaper` (`entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `resource_id` INTEGER NOT NULL, `crop` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_wallpaper_id` ON `wallpaper` (`id`)",
            "CREATE TABLE IF NOT EXISTS `wallpaper_id_mappings` (`android_wallpaper_id` INTEGER NOT NULL, `wallpaper_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, PRIMARY KEY(`android_wallpaper_id`, `device_id`))"
    };

    /**
     * Each cache starts null and is filled by its accessor under the database's own lock. Being
     * volatile, a thread that sees it non-null also sees the DAO fully built.
     */
    private volatile RecordDao _recordDao;
    private volatile EntryDao _entryDao;
    private volatile RowDao _rowDao;
    private volatile ListingDao _listingDao;
    private volatile LedgerDao _ledgerDao;
    private volatile IndexDao _indexDao;
    private volatile LogDao _logDao;
    private volatile CatalogDao _catalogDao;
    private volatile RegistryDao _registryDao;
    private volatile ItemStore _itemStore;
    private volatile ArchiveDao _archiveDao;
    private volatile JournalDao _journalDao;
    private volatile StateDao _stateDao;
    private volatile CacheDao _cacheDao;
    private volatile SnapshotDao _snapshotDao;
    private volatile BatchDao _batchDao;
    private volatile VaultDao _vaultDao;
    private volatile StockDao _stockDao;

    /** Opens (creating on first use) the program's database file. */
    public static Database open(Context context) {
        // The application context keeps the database from holding on to an activity. The
        // migrations let a file at an older version be upgraded in place to VERSION. With no
        // destructive fallback set, Room refuses to open a file whose version no migration path
        // reaches.
        return Room.databaseBuilder(context.getApplicationContext(), Database.class, NAME)
                .addMigrations(SchemaMigrations.all())
                .build();
    }

    /** A database held in memory only, with the same schema; it is gone once closed. */
    public static Database openInMemory(Context context) {
        // A fresh in-memory database is always created at VERSION, so it needs no migrations, and
        // every call returns a separate, empty database.
        return Room.inMemoryDatabaseBuilder(context.getApplicationContext(), Database.class).build();
    }

    /**
     * Statements run in array order, and each index comes right after its table because an index
     * needs its table to exist. App and Shortcut reference CustomIcon before CustomIcon is
     * created; SQLite accepts that because it checks foreign keys only when rows change. IF NOT
     * EXISTS makes a rerun over existing tables do nothing.
     */
    static void createAllTables(SQLiteConnection connection) {
        for (String sql : SCHEMA) {
            // If a statement fails, the exception stops the loop and the statements after it are
            // not run.
            SQLite.execSQL(connection, sql);
        }
    }

    /**
     * Room asks for the delegate when it sets up the database and uses it for every open of the
     * file.
     */
    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // With VERSION 28, both identity strings are "launcher-schema-28". Room stores the
        // identity in its own master table and checks it on open, so a schema change has to come
        // with a new VERSION and a matching migration.
        return new RoomOpenDelegate(VERSION, "launcher-schema-" + VERSION, "launcher-schema-" + VERSION) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Room calls this only for a file that has no schema yet. It reuses the static
                // method so that a single list of statements defines the schema.
                Database_Impl.createAllTables(connection);
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Each table in TABLES is dropped, and its indexes go with it. A table that is
                // already missing is skipped because of IF EXISTS.
                for (String table : TABLES) {
                    // The name is put in backquotes because it is joined into the SQL as plain
                    // text, the same way the CREATE statements quote their names.
                    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Nothing is seeded, so a new database starts with every table empty.
            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // App, Shortcut and AppUseSession reference other tables (ON DELETE SET NULL /
                // CASCADE), which SQLite applies only with foreign keys on.
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(connection);
            }

            // The delegate does nothing before migrations run. Every schema change comes only from
            // SchemaMigrations.
            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            // Nothing is checked or repaired after migrations. The next step Room takes is
            // onValidateSchema.
            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // The result is always true with no message, so Room accepts whatever tables the
                // migrations leave. A table that ends up differing from SCHEMA is not reported
                // here.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the names in TABLES are watched. Writes to a table left out of that list would
        // trigger no change notifications.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of every table in TABLES and leaves the tables and indexes in place.
        performClear(false, TABLES);
    }

    /**
     * Every DAO accessor below follows this same pattern. It builds its DAO on first use, passing
     * this database, and then keeps returning that instance.
     */
    @Override
    public RecordDao recordDao() {
        // The first check reads the volatile field without the lock, so once the DAO exists the
        // lock is skipped.
        if (_recordDao == null) {
            // The lock is the database object itself, which every DAO accessor shares. Two threads
            // creating different DAOs therefore wait on each other only briefly.
            synchronized (this) {
                // The second check is needed because another thread may have created the DAO while
                // this one waited for the lock. Without it, two different instances could be
                // handed out.
                if (_recordDao == null) {
                    _recordDao = new RecordDao(this);
                }
            }
        }
        // This is the same instance on every later call for as long as this database object lives.
        return _recordDao;
    }

    @Override
    public EntryDao entryDao() {
        if (_entryDao == null) {
            synchronized (this) {
                if (_entryDao == null) {
                    _entryDao = new EntryDao(this);
                }
            }
        }
        return _entryDao;
    }

    @Override
    public RowDao rowDao() {
        if (_rowDao == null) {
            synchronized (this) {
                if (_rowDao == null) {
                    _rowDao = new RowDao(this);
                }
            }
        }
        return _rowDao;
    }

    @Override
    public ListingDao listingDao() {
        if (_listingDao == null) {
            synchronized (this) {
                if (_listingDao == null) {
                    _listingDao = new ListingDao(this);
                }
            }
        }
        return _listingDao;
    }

    /**
     * The purchase screen reads purchases through this DAO, via database.ledgerDao(). All of its
     * callers share one LedgerDao.
     */
    @Override
    public LedgerDao ledgerDao() {
        // If two threads call this at once the first time, both pass this check, but only one of
        // them builds the DAO.
        if (_ledgerDao == null) {
            synchronized (this) {
                if (_ledgerDao == null) {
                    _ledgerDao = new LedgerDao(this);
                }
            }
        }
        return _ledgerDao;
    }

    @Override
    public IndexDao indexDao() {
        if (_indexDao == null) {
            synchronized (this) {
                if (_indexDao == null) {
                    _indexDao = new IndexDao(this);
                }
            }
        }
        return _indexDao;
    }

    @Override
    public LogDao logDao() {
        if (_logDao == null) {
            synchronized (this) {
                if (_logDao == null) {
                    _logDao = new LogDao(this);
                }
            }
        }
        return _logDao;
    }

    @Override
    public CatalogDao catalogDao() {
        if (_catalogDao == null) {
            synchronized (this) {
                if (_catalogDao == null) {
                    _catalogDao = new CatalogDao(this);
                }
            }
        }
        return _catalogDao;
    }

    @Override
    public RegistryDao registryDao() {
        if (_registryDao == null) {
            synchronized (this) {
                if (_registryDao == null) {
                    _registryDao = new RegistryDao(this);
                }
            }
        }
        return _registryDao;
    }

    /**
     * ItemStore is built in exactly the same way as the DAOs, and all callers share a single
     * instance of it.
     */
    @Override
    public ItemStore itemStore() {
        if (_itemStore == null) {
            synchronized (this) {
                if (_itemStore == null) {
                    _itemStore = new ItemStore(this);
                }
            }
        }
        return _itemStore;
    }

    @Override
    public ArchiveDao archiveDao() {
        if (_archiveDao == null) {
            synchronized (this) {
                if (_archiveDao == null) {
                    _archiveDao = new ArchiveDao(this);
                }
            }
        }
        return _archiveDao;
    }

    @Override
    public JournalDao journalDao() {
        if (_journalDao == null) {
            synchronized (this) {
                if (_journalDao == null) {
                    _journalDao = new JournalDao(this);
                }
            }
        }
        return _journalDao;
    }

    @Override
    public StateDao stateDao() {
        if (_stateDao == null) {
            synchronized (this) {
                if (_stateDao == null) {
                    _stateDao = new StateDao(this);
                }
            }
        }
        return _stateDao;
    }

    /**
     * A second call returns the cached CacheDao; a new one is never built.
     */
    @Override
    public CacheDao cacheDao() {
        if (_cacheDao == null) {
            synchronized (this) {
                if (_cacheDao == null) {
                    _cacheDao = new CacheDao(this);
                }
            }
        }
        return _cacheDao;
    }

    @Override
    public SnapshotDao snapshotDao() {
        if (_snapshotDao == null) {
            synchronized (this) {
                if (_snapshotDao == null) {
                    _snapshotDao = new SnapshotDao(this);
                }
            }
        }
        return _snapshotDao;
    }

    @Override
    public BatchDao batchDao() {
        if (_batchDao == null) {
            synchronized (this) {
                if (_batchDao == null) {
                    _batchDao = new BatchDao(this);
                }
            }
        }
        return _batchDao;
    }

    @Override
    public VaultDao vaultDao() {
        if (_vaultDao == null) {
            synchronized (this) {
                if (_vaultDao == null) {
                    _vaultDao = new VaultDao(this);
                }
            }
        }
        return _vaultDao;
    }

    /**
     * This is the last accessor, and it caches its DAO just like the others. A newly added DAO
     * needs a volatile field and this same double check.
     */
    @Override
    public StockDao stockDao() {
        if (_stockDao == null) {
            synchronized (this) {
                if (_stockDao == null) {
                    _stockDao = new StockDao(this);
                }
            }
        }
        // From here on, every thread gets this same StockDao.
        return _stockDao;
    }
}
