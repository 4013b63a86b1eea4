/*
 * Resolves types from the application's dependency scope. It checks that the database is one
 * shared instance opened at the schema version the generated implementation declares. It also
 * checks that the error reporter is bound to ErrorCallback and that a shortcut list controller is
 * available.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.scope.Scope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The started application's graph holds one launcher database, which opens with its schema version,
 * the launcher module's (TaskDispatcher2 28) error reporter and its shortcut list controller.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonModulesTest {
    @Test
    public void graphHoldsTheDatabase() {
        Context application = RuntimeEnvironment.getApplication();
        Scope scope = ScopeProvider.getScope(application);

        Database database = (Database) scope.get(TypeKeys.of(Database.class), null, null);
        // A second lookup returns the very same object, so the database is bound as a single
        // instance.
        assertSame(database, scope.get(TypeKeys.of(Database.class), null, null));
        // Getting the writable database opens it, so the version read here is the one left by
        // creating or migrating the schema.
        assertEquals(Database_Impl.VERSION, database.getOpenHelper().getWritableDatabase().getVersion());
        // Compares the exact class, so a subclass of ErrorCallback would fail this check.
        assertSame(ErrorCallback.class, scope.get(TypeKeys.of(ErrorReporter.class), null, null).getClass());
        assertNotNull(scope.get(TypeKeys.of(ShortcutListController.class), null, null));
    }
}
