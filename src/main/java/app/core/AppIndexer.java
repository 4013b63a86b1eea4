package app.core;

/**
 * Indexes the installed apps into the App table again from scratch: what converts activities to
 * rows ({@link ConverterProvider}), the database, the user profiles ({@link ProfileRegistry}) and
 * where the activities are read from ({@link AppResources}).
 */
public final class AppIndexer {
    public final Object converterProvider;
    public final Object database;
    public final Object userManager;
    public final Object appResources;

    public AppIndexer(ConverterProvider converterProvider, dralalio.launcher.savesystem.Database database,
            ProfileRegistry userManager, AppResources appResources) {
        this.converterProvider = converterProvider;
        this.database = database;
        this.userManager = userManager;
        this.appResources = appResources;
    }
}
