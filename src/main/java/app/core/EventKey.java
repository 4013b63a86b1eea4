/*
 * Builds one theme-sharing service each time Koin resolves this definition: invoke first gets the
 * Context from the scope being resolved, then the index fixed at construction picks which of
 * fourteen classes to build with it. The ParametersHolder passed at resolution is never read.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.theming.sharing.ShareTarget;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the theme-sharing services (ShortcutQueryFunction case 18), one per
 * number: each creates its service from the graph it is resolved in.
 */
public final class EventKey implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Only 6 through 19 are valid; any other value fails only when invoke runs, not at
     * construction.
     */
    public final int index;

    public EventKey(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Looked up before the switch, so every case gets the same Context, and an invalid index
        // still needs this lookup before it throws.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 6:
                return new AppsFeature(context);
            case 7:
                return new IconFeature(context);
            case 8:
                return new LayoutFeature(context);
            case 9:
                return new ShareTarget(context);
            case 10:
                return new ThemeController(context);
            case 11:
                return new FeatureThemeSource(context);
            case 12:
                return new ClockFeature(context);
            case 13:
                return new WallpaperFeature(context);
            case 14:
                return new WidgetFeature(context);
            case 15:
                return new HomeFeature(context);
            case 16:
                return new DrawerFeature(context);
            case 17:
                return new SearchFeature(context);
            case 18:
                return new DockFeature(context);
            case 19:
                return new FolderFeature(context);
            // For example, index 5 or 20 ends here.
            default:
                throw new IllegalArgumentException("No theme-sharing definition " + index);
        }
    }
}
