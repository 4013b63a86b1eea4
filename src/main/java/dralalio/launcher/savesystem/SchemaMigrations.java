package dralalio.launcher.savesystem;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.Action;
import app.core.MigrationAndSetupTask;
import app.core.SchemaMigration;
import app.core.SqliteDatabase;

/**
 * The launcher database's migrations as Room runs them: the steps of {@link MigrationAndSetupTask}
 * (its cases 13 to 28 and its default case) and of {@link SchemaMigration} (migration1 to
 * migration11) in the order each step's tables need, so a database of any version from 1 reaches
 * {@link Database_Impl#VERSION}. Versions 1 to 8 are the old item tables (AppEntity and the others)
 * and their move to App, Shortcut, Widget, Feed and Oc; SchemaMigration's steps follow, then the
 * font metadata, wallpaper and theme tables. Each migration runs its step on the database Room
 * hands over.
 */
public final class SchemaMigrations {
    private SchemaMigrations() {
    }

    /** A step of MigrationAndSetupTask. */
    private static Action task(int step) {
        return new MigrationAndSetupTask(step);
    }

    /** A step of SchemaMigration. Step 3 is not a migration (it writes one CASE branch of migration8). */
    private static Action schema(int step) {
        return new SchemaMigration(step);
    }

    /** The step that upgrades version i + 1 to i + 2. */
    private static final Action[] STEPS = {
            task(13), // drops the index of the old NShortcutEntity table
            task(15), // AppEntity.rank
            task(26), // the old item tables move to App, Shortcut, Widget, Feed and Oc
            task(28), // widget alignments renumbered
            task(16), // widget flags other than bits 6 and 7 cleared
            task(27), // Post, VoteOption and Purchase; Shortcut rebuilt with an autoincrement id
            task(24), // feed ids of types 1 and 3 repacked
            task(29), // CustomIcon (pack suggestions) and ContextualProfile (the default case)
            schema(0), // migration1: Notification, Activity; Shortcut, Oc and Feed columns
            schema(1), // migration2
            schema(2), // migration3: Survey
            schema(4), // migration4: custom icon ids, SimilarApp, CustomIcon rebuilt
            schema(5), // migration5
            schema(6), // migration6: drops Post and VoteOption
            schema(7), // migration7: section labels
            schema(8), // migration8: NotificationChannel, Notification rebuilt
            schema(9), // migration9: AppUseSession and AppUseId
            task(17), // the index of AppUseSession by app
            schema(10), // migration10
            schema(11), // migration11: RemoteFontMetadata
            task(14), // RemoteFontMetadata made again, empty
            task(18), // wallpaper and wallpaper_id_mappings
            task(19), // Theme and ThemeLog
            task(20), // ThemeLog renamed ThemeLogRecord; creation reason payloads split off
            task(21), // Theme.text_color_strategy
            task(22), // imported themes' payloads as JSON arrays
            task(23), // theme fonts renamed
    };

    /** The version after which the theme fonts were renamed (task 23), which task 25 undoes when going back. */
    private static final int FONTS_RENAMED = STEPS.length + 1;

    /** One Room migration from {@code startVersion} to {@code endVersion}, running step. */
    static final class StepMigration extends Migration {
        private final Action step;

        StepMigration(int startVersion, int endVersion, Action step) {
            super(startVersion, endVersion);
            this.step = step;
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            step.invoke(new SqliteDatabase(database));
        }
    }

    /**
     * The migrations 1 -> 2 through {@code VERSION - 1 -> VERSION} for the database builder, and
     * the way back from the font renames (task 25, the inverse of task 23).
     */
    public static Migration[] all() {
        Migration[] migrations = new Migration[STEPS.length + 1];
        for (int i = 0; i < STEPS.length; i++) {
            migrations[i] = new StepMigration(i + 1, i + 2, STEPS[i]);
        }
        migrations[STEPS.length] = new StepMigration(FONTS_RENAMED, FONTS_RENAMED - 1, task(25));
        return migrations;
    }
}
