package app.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.scope.Scope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting the application builds ModuleRegistry's graph: a single resolves to one instance, a
 * factory to a new instance at every lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryTest {
    @Test
    public void startBuildsGraphWithSinglesAndFactories() {
        Context application = RuntimeEnvironment.getApplication();
        Scope scope = ScopeProvider.getScope(application);

        SettingsRepository settings = (SettingsRepository) scope.get(TypeKeys.of(SettingsRepository.class), null, null);
        assertSame(settings, scope.get(TypeKeys.of(SettingsRepository.class), null, null));
        assertSame(application, settings.context);

        assertNotSame(scope.get(TypeKeys.of(SessionState.class), null, null),
                scope.get(TypeKeys.of(SessionState.class), null, null));
    }
}
