package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * Switches the icon assistant on and off (LauncherSetupCoroutine 4) and applies it: restoring the
 * icons stored for an icon pack, with or without autocorrection.
 */
public class IconAssistantController {
    public final SharedPreferences prefs;
    public final SettingsChangeNotifier changeNotifier;
    public final CategorizationConsent categorizationConsent;
    /** The LauncherSettings (autocorrect switch). */
    public final Object settings;
    public final Database database;
    public final AppIconCache appIconCache;
    public final ItemIconCache itemIconCache;

    public IconAssistantController(SharedPreferences prefs, SettingsChangeNotifier changeNotifier,
            CategorizationConsent categorizationConsent, LauncherSettings settings, Database database,
            AppIconCache appIconCache, ItemIconCache itemIconCache) {
        this.prefs = prefs;
        this.changeNotifier = changeNotifier;
        this.categorizationConsent = categorizationConsent;
        this.settings = settings;
        this.database = database;
        this.appIconCache = appIconCache;
        this.itemIconCache = itemIconCache;
    }

    /**
     * Restores the icons of the request's pack in {@code mode} on the IO dispatcher; a suspend
     * function for frames answering the number of icons updated.
     */
    public Object applyIconAssistant(IconAssistantRequest request, IconRestoreMode mode, Object continuation) {
        IconRestoreTask task = new IconRestoreTask(mode, database, appIconCache, itemIconCache);
        Function2<Object, Object, Object> block = (scope, completion) -> task.restore(request.iconPackId);
        return CoroutineLauncher.withContext(Dispatchers.getIO(), block, continuation);
    }
}
