/*
 * Koin definition lambdas for settings, repositories and search providers. Each instance is fixed
 * to one index when constructed. When Koin invokes it, invoke first resolves the Context from the
 * scope it is resolved in, and the switch then builds a new service of the type chosen by that
 * index, passing that context. Any index outside 0 to 29 ends in an exception, raised at
 * resolution rather than at registration.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.play_store.PlayStoreRepository;
import dralalio.launcher.text.FontRepository;
import dralalio.launcher.theming.ThemeRepository;
import dralalio.launcher.theming.color_palette.ColorPaletteRepository;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of ModuleRegistry for settings and providers, one per number: each
 * creates its service from the graph it is resolved in.
 */
public final class ProviderFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Selects the case in invoke; meaningful values run from 0 to 29.
     */
    public final int index;

    /**
     * The index is not checked here, so a wrong number surfaces only when Koin first invokes this
     * lambda.
     */
    public ProviderFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Context is resolved before the switch, so the lookup runs for every index, including one
        // that ends in the default branch.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        // For example, new ProviderFactory(9) returns a new ThemeRepository(context) on each call,
        // and index 28 returns a PlayStoreRepository. Whether one instance is then reused is up to
        // how Koin holds the definition, not this code.
        switch (index) {
            case 0:
                return new WebSearchProvider(context);
            case 1:
                return new ContactSearchProvider(context);
            case 2:
                return new AppSearchProvider(context);
            case 3:
                return new ShortcutSearchProvider(context);
            case 4:
                return new FontRepository(context);
            case 5:
                return new TextSizeSettings(context);
            case 6:
                return new IconPackRepository(context);
            case 7:
                return new AccentColorSettings(context);
            case 8:
                return new ColorPaletteRepository(context);
            case 9:
                return new ThemeRepository(context);
            case 10:
                return new IconShapeSettings(context);
            case 11:
                return new LayoutSettings(context);
            case 12:
                return new AnimationSettings(context);
            case 13:
                return new WallpaperSettings(context);
            case 14:
                return new NotificationSettings(context);
            case 15:
                return new SearchSettings(context);
            case 16:
                return new GestureActionRepository(context);
            case 17:
                return new WallpaperRepository(context);
            case 18:
                return new WidgetSettings(context);
            case 19:
                return new DockAppsRepository(context);
            case 20:
                return new AppRenameRepository(context);
            case 21:
                return new PrivacySettings(context);
            case 22:
                return new OnboardingSettings(context);
            case 23:
                return new ReviewPromptSettings(context);
            case 24:
                return new FeatureFlagSettings(context);
            case 25:
                return new ExperimentSettings(context);
            case 26:
                return new PremiumSettings(context);
            case 27:
                return new ClockSettings(context);
            case 28:
                return new PlayStoreRepository(context);
            case 29:
                return new CalendarSettings(context);
            // Reached for any index below 0 or above 29; the message carries the bad index.
            default:
                throw new IllegalArgumentException("No definition " + index + " in ProviderFactory");
        }
    }
}
