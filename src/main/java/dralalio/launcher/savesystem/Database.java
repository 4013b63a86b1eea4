/*
 * Declares the DAOs reached through one database object built on AppDatabase. Its eighteen
 * abstract accessors must be supplied by a concrete subclass. Three of the four concrete methods
 * build a new wrapper on every call, around rowDao(), this database, or the base class's open
 * helper. The fourth returns indexDao() typed as a CustomIconDao.
 */
package dralalio.launcher.savesystem;

import app.core.AppDatabase;
import app.core.AppInfoDao;
import app.core.ArchiveDao;
import app.core.BatchDao;
import app.core.CacheDao;
import app.core.CatalogDao;
import app.core.CustomIconDao;
import app.core.DatabaseFiles;
import app.core.EntryDao;
import app.core.IndexDao;
import app.core.ItemStore;
import app.core.JournalDao;
import app.core.LedgerDao;
import app.core.ListingDao;
import app.core.LogDao;
import app.core.MaintenanceDao;
import app.core.RecordDao;
import app.core.RegistryDao;
import app.core.RowDao;
import app.core.SnapshotDao;
import app.core.StateDao;
import app.core.StockDao;
import app.core.VaultDao;
import app.core.WallpaperUri;

public abstract class Database extends AppDatabase {
	public abstract RecordDao recordDao();

	public abstract EntryDao entryDao();

	public abstract RowDao rowDao();

	public abstract ListingDao listingDao();

	public abstract LedgerDao ledgerDao();

	public abstract IndexDao indexDao();

	public abstract LogDao logDao();

	public abstract CatalogDao catalogDao();

	public abstract RegistryDao registryDao();

	public abstract ItemStore itemStore();

	public abstract ArchiveDao archiveDao();

	public abstract JournalDao journalDao();

	public abstract StateDao stateDao();

	public abstract CacheDao cacheDao();

	public abstract SnapshotDao snapshotDao();

	public abstract BatchDao batchDao();

	public abstract VaultDao vaultDao();

	public abstract StockDao stockDao();

	/** The App table as the app indexer writes it. */
	public AppInfoDao getAppInfoDao() {
		// Each call builds a new AppInfoDao around rowDao(), and nothing here caches it.
		return new AppInfoDao(rowDao());
	}

	/** The CustomIcon DAO ({@link #indexDao()}). */
	public CustomIconDao customIconDao() {
		// No wrapper is made, so IndexDao must be a CustomIconDao for this to compile, and both
		// accessors yield the same object.
		return indexDao();
	}

	/** Upkeep of the database file (WAL checkpoints). */
	public MaintenanceDao maintenanceDao() {
		// Like getAppInfoDao, this builds a new object on each call.
		return new MaintenanceDao(this);
	}

	/** Where the database lives on disk. */
	public DatabaseFiles openHelper() {
		// getOpenHelper() is inherited from AppDatabase, and each call wraps it anew.
		return new DatabaseFiles(getOpenHelper());
	}
}
