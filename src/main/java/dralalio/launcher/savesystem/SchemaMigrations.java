package dralalio.launcher.savesystem;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.SchemaMigration;
import app.core.SqliteDatabase;

/**
 * The launcher database's migrations as Room runs them: migration N of {@link SchemaMigration}
 * (its migration1 to migration11) upgrades schema version N to N + 1, so a database of any
 * version from 1 reaches {@link Database_Impl#VERSION}. Each one runs SchemaMigration's step for
 * that migration on the database Room hands over.
 */
public final class SchemaMigrations {
    private SchemaMigrations() {
    }

    /**
     * SchemaMigration's step of each migration, by start version - 1. Step 3 is not a migration
     * (it writes one CASE branch of migration8), so migration4 is step 4.
     */
    private static final int[] STEPS = {0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11};

    /** One Room migration from {@code startVersion} to the next version. */
    static final class StepMigration extends Migration {
        private final int step;

        StepMigration(int startVersion, int step) {
            super(startVersion, startVersion + 1);
            this.step = step;
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            new SchemaMigration(step).invoke(new SqliteDatabase(database));
        }
    }

    /** The migrations 1 -> 2 through 11 -> 12, for the database builder. */
    public static Migration[] all() {
        Migration[] migrations = new Migration[STEPS.length];
        for (int i = 0; i < STEPS.length; i++) {
            migrations[i] = new StepMigration(i + 1, STEPS[i]);
        }
        return migrations;
    }
}
