/*
 * Bundles nine shared app dependencies into one holder that can be passed around as a single
 * argument; the constructor only copies each argument into a final field, with no checks, so a
 * null argument stays null.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class AppComponents {
    /**
     * Field names do not follow the stored types: config holds the FeedRepository, network the
     * AppScope, logger the ProfileSource and analytics the ComponentFactory.
     */
    public final FeedRepository config;
    public final AppScope network;
    public final AppClock clock;
    public final Database database;
    public final ProfileSource logger;
    public final AppTaskExecutor executor;
    public final ComponentFactory analytics;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    public AppComponents(FeedRepository feedRepository, AppScope appScope, AppClock appClock, Database database, ProfileSource profileSource, AppTaskExecutor taskExecutor, ComponentFactory componentFactory, PackageManager packageManager, SharedPreferences sharedPreferences) {
        this.config = feedRepository;
        this.network = appScope;
        this.clock = appClock;
        this.database = database;
        this.logger = profileSource;
        this.executor = taskExecutor;
        this.analytics = componentFactory;
        this.packageManager = packageManager;
        this.preferences = sharedPreferences;
    }
}
