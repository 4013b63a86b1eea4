package dralalio.launcher.core;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import app.core.ColorModeLabeler;
import app.core.DefaultWorkerFactory;
import app.core.LauncherApplicationCompanion;
import app.core.Phase;
import app.core.RecipeRegistry;
import app.core.RecipeScheduler;
import app.core.RegistryHost;
import app.core.SlotState;
import app.core.WorkerErrorLogger;

import dralalio.launcher.themes.ThemeSettings;

import kotlinx.coroutines.CoroutineScopeKt;
import org.koin.java.KoinJavaComponent;

/**
 * The launcher's application: builds the dependency graph when the process starts, then moves the
 * recipes features register with it (RolloutManager's launcher setup) to the START phase. It also
 * gives WorkManager its configuration: its workers are made by {@link DefaultWorkerFactory}.
 */
public final class LauncherApplication extends Application implements RegistryHost, Configuration.Provider {
    public static final LauncherApplicationCompanion Companion = new LauncherApplicationCompanion();

    /** The registered recipes; their phase tasks run on the main thread. */
    public final RecipeRegistry recipeRegistry =
            new RecipeRegistry(new RecipeScheduler(CoroutineScopeKt.MainScope()));

    @Override
    public void onCreate() {
        super.onCreate();
        LauncherApplicationCompanion.initialize(this);
        // The colour mode chosen in the global settings, for every screen.
        AppCompatDelegate.setDefaultNightMode(((ThemeSettings) KoinJavaComponent.<ColorModeLabeler>get(ColorModeLabeler.class).settings).getMode());
        recipeRegistry.scheduleAll(Phase.START);
    }

    /**
     * WorkManager starts on first use with this configuration: workers come from the launcher's
     * factory, and a worker that fails to start or to run is logged (WorkerErrorLogger).
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(DefaultWorkerFactory.getInstance())
                .setWorkerInitializationExceptionHandler(new WorkerErrorLogger(0))
                .setWorkerExecutionExceptionHandler(new WorkerErrorLogger(1))
                .build();
    }

    @Override
    public void register(SlotState state) {
        recipeRegistry.register(state);
    }
}
