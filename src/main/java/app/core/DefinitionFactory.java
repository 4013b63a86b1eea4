package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;
import dralalio.launcher.theming.wallpaper.management.WallpaperController;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the app module (ActionDispatcher4 case 20) for the definitions it
 * creates when the graph starts, one per number: each creates its service from the graph it is
 * resolved in.
 */
public final class DefinitionFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public DefinitionFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 14:
                return new ThemeManager(context);
            case 15:
                return new LauncherItemDao((Database) scope.get(ServiceLocator.keyOf(Database.class), null, null));
            case 16:
                // The launcher database (launcher.db), opened once for the application, with its favourites feed.
                return FavoritesFeed.follow(context, Database_Impl.open(context));
            case 17:
                return new FolderDao((Database) scope.get(ServiceLocator.keyOf(Database.class), null, null));
            case 18:
                return new ShortcutRepository(context);
            case 19:
                // The app's default preferences file.
                return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            case 20:
                return context.getPackageManager();
            case 21:
                return new IconCache(context);
            case 22:
                return new WallpaperController(context);
            default:
                throw new IllegalArgumentException("No definition " + index + " in DefinitionFactory");
        }
    }
}
