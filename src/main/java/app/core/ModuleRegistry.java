/*
 * Builds one ModuleGraph when the class is first initialized, fills it through populate and
 * exposes it through the static final field registry. populate registers one definition per class
 * key. Each ModuleDefinition pairs a key from ServiceLocator.keyOf with a numbered factory object
 * and a last argument of 1 or 2. It then either goes through Iterators.bind and
 * Definitions.withOptions, together with a numbered options object or null, or is added directly
 * with addBinding. Partway through, five other module graphs are appended to subModules, and the
 * remaining definitions are registered after them. A thread that reads registry while another
 * thread is still initializing the class waits, then gets the filled graph.
 */
package app.core;

import dralalio.launcher.analytics.AnalyticsTracker;
import dralalio.launcher.play_store.PlayStoreRepository;
import dralalio.launcher.text.FontChooserDelegate;
import dralalio.launcher.text.FontRepository;
import dralalio.launcher.theming.ThemeRepository;
import dralalio.launcher.theming.color_palette.ColorPaletteRepository;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Declared abstract and given only static members, so it cannot be created with new directly.
 * Callers use registry, or call populate on a graph of their own.
 */
public abstract class ModuleRegistry {
    /**
     * Final, so the static block sets it once and it is never reassigned. The graph it points to
     * can still change, since populate and addBinding modify a graph in place.
     */
    public static final ModuleGraph registry;

    static {
        // The graph is held in a local while it is filled, so registry receives it only once
        // populate has finished without throwing.
        ModuleGraph moduleGraph = new ModuleGraph();
        // If populate throws, class initialization fails. By Java rules the first access then gets
        // ExceptionInInitializerError and later accesses get NoClassDefFoundError, so registry is
        // never seen holding a half-filled graph.
        populate(moduleGraph);
        // Code that populate calls and that reads ModuleRegistry.registry on the same thread sees
        // null. The JVM lets the initializing thread read static fields before this assignment
        // runs.
        registry = moduleGraph;
    }

    /**
     * Fills the given graph with this module's bindings, then attaches the other module graphs,
     * then adds a few more bindings. It is public and takes the graph as a parameter, so it can
     * fill a fresh graph. Calling it twice on the same graph repeats every entry, and ModuleGraph
     * alone decides what a repeated key does. In this method each class key is used once. Each
     * factory class and each options class also uses each constructor number once, over a gapless
     * range. LazyFactory, SingletonFactory, ProviderFactory and SecondaryOptions each use 0 to 29.
     * ClassFactory uses 14 to 29, ConstantFactory 0 to 15 and PlayServiceFactory 0 to 3.
     * ModuleInitializer uses 23 to 29, BindingOptions 12 to 29 and ExtraOptions 0 to 12. A new
     * entry that reuses a pair already present shares that constructor argument with an existing
     * key. Every definition except SessionState's passes null as its second argument and 1 as its
     * last.
     */
    public static final void populate(ModuleGraph moduleGraph) {
        // Add bindings for modules
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AppListRepository.class), null, new ClassFactory(25), 1), moduleGraph)), new BindingOptions(21));
        // IconPackRepository takes ProviderFactory 6 and BindingOptions 14, both used nowhere else
        // here. The factory number and the options number of one entry are unrelated, and neither
        // follows line order, so finding a free number means searching the whole method, not just
        // the neighbours.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(IconPackRepository.class), null, new ProviderFactory(6), 1), moduleGraph)), new BindingOptions(14));
        // WallpaperRepository pairs ProviderFactory 17 with BindingOptions 25. Every other
        // ProviderFactory entry numbered 10 to 19 uses SecondaryOptions instead. WidgetSettings
        // further down skips from 16 to 18 because 17 is taken here.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WallpaperRepository.class), null, new ProviderFactory(17), 1), moduleGraph)), new BindingOptions(25));
        // PlayStoreRepository is imported from another package but registered the same way as the
        // local types. It holds ProviderFactory 28, which is why CalendarSettings near the end
        // jumps from ClockSettings' 27 to 29.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(PlayStoreRepository.class), null, new ProviderFactory(28), 1), moduleGraph)), new SecondaryOptions(6));
        // NotificationRepository uses SingletonFactory 9 with SecondaryOptions 16.
        // SingletonFactory entries carry SecondaryOptions, ExtraOptions or null, and none of them
        // carries BindingOptions.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(NotificationRepository.class), null, new SingletonFactory(9), 1), moduleGraph)), new SecondaryOptions(16));
        // First entry whose options argument is null. Among SingletonFactory entries, numbers 16
        // to 29 (this one is 26) all pass null, and numbers 0 to 15 all pass SecondaryOptions or
        // ExtraOptions. So for this factory class the number tells whether withOptions receives an
        // options object.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SettingsRepository.class), null, new SingletonFactory(26), 1), moduleGraph)), null);
        // ShortcutRepository holds SecondaryOptions 28. That is why PushTokenRepository near the
        // end jumps from NotificationHistoryRepository's 27 to 29.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ShortcutRepository.class), null, new SingletonFactory(12), 1), moduleGraph)), new SecondaryOptions(28));
        // First LazyFactory entry. Every LazyFactory and every ConstantFactory entry in this
        // method passes null options, and every ProviderFactory entry passes an options object.
        // SearchEngine holds LazyFactory 7, so DefaultLauncherChecker later jumps from
        // NavigationBarHelper's 6 to 8.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SearchEngine.class), null, new LazyFactory(7), 1), moduleGraph)), null);
        // First ExtraOptions entry, with number 6. ExtraOptions is used only with SingletonFactory
        // and ClassFactory. Its numbers 0 to 12 are spread through the method, from
        // CloudSyncRepository at 0 to HiddenAppsRepository at 12.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WidgetRepository.class), null, new SingletonFactory(13), 1), moduleGraph)), new ExtraOptions(6));
        // ContactRepository and CalendarRepository continue the SingletonFactory numbers 14 and 15
        // with ExtraOptions 8 and 9. ExtraOptions 7, the number between 6 and 8, belongs to
        // DockSettings.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ContactRepository.class), null, new SingletonFactory(14), 1), moduleGraph)), new ExtraOptions(8));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(CalendarRepository.class), null, new SingletonFactory(15), 1), moduleGraph)), new ExtraOptions(9));
        // MediaSessionTracker takes LazyFactory 18, so AlarmReader much later jumps from
        // TimeTicker's 17 to 19.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(MediaSessionTracker.class), null, new LazyFactory(18), 1), moduleGraph)), null);
        // ClassFactory entries carry BindingOptions, SecondaryOptions or ExtraOptions, and
        // SessionState's carries null. BatteryMonitor has ClassFactory 15 with ExtraOptions 10.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(BatteryMonitor.class), null, new ClassFactory(15), 1), moduleGraph)), new ExtraOptions(10));
        // VibrationHelper takes LazyFactory 29, the top of its range. ClipboardHelper later
        // restarts the LazyFactory numbers from 0, showing again that the numbers do not follow
        // line order.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(VibrationHelper.class), null, new LazyFactory(29), 1), moduleGraph)), null);
        // This entry goes straight into the graph through addBinding, skipping Iterators.bind and
        // Definitions.withOptions, so no options object is attached. Every ModuleInitializer and
        // PlayServiceFactory entry in this method takes this path. The only other entry that calls
        // addBinding is SessionState.
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(PackageChangeReceiver.class), null, new ModuleInitializer(24), 1)));
        // First ConstantFactory entry, with number 10. In this stretch ConstantFactory uses 10 and
        // 12 to 15. Numbers 0 to 9 come near the end, and 11 goes to ThumbnailStore, the last
        // ConstantFactory entry in the method.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AppLaunchTracker.class), null, new ConstantFactory(10), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(UsageStatsReader.class), null, new ConstantFactory(12), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(FavoritesRepository.class), null, new ClassFactory(16), 1), moduleGraph)), new SecondaryOptions(12));
        // AnalyticsTracker, imported from another package, takes ClassFactory 17 and
        // SecondaryOptions 21. SecondaryOptions 21 being taken here is why CalendarSettings goes
        // from ClockSettings' 20 to 22.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AnalyticsTracker.class), null, new ClassFactory(17), 1), moduleGraph)), new SecondaryOptions(21));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(PermissionChecker.class), null, new ConstantFactory(13), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ClockFormatter.class), null, new ConstantFactory(14), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DateFormatter.class), null, new ConstantFactory(15), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WeatherRepository.class), null, new SingletonFactory(16), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(LocationProvider.class), null, new SingletonFactory(17), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(GestureSettings.class), null, new ClassFactory(18), 1), moduleGraph)), new ExtraOptions(1));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DockSettings.class), null, new ClassFactory(19), 1), moduleGraph)), new ExtraOptions(7));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(BackupManager.class), null, new SingletonFactory(18), 1), moduleGraph)), null);
        // PlayServiceFactory entries, like the ModuleInitializer ones, are added with addBinding and
        // carry no options.
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(PurchaseManager.class), null, new PlayServiceFactory(3), 1)));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(LicenseChecker.class), null, new SingletonFactory(19), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(FolderRepository.class), null, new ClassFactory(20), 1), moduleGraph)), new ExtraOptions(11));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(HiddenAppsRepository.class), null, new ClassFactory(21), 1), moduleGraph)), new ExtraOptions(12));
        // AppLabelRepository holds BindingOptions 12, the lowest in use. From here on,
        // BindingOptions numbers rise in line order up to ColorPaletteRepository's 29. Along the
        // way they step around 14, 21 and 25, which IconPackRepository, AppListRepository and
        // WallpaperRepository took at the top of the method.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AppLabelRepository.class), null, new ClassFactory(22), 1), moduleGraph)), new BindingOptions(12));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(BadgeRepository.class), null, new ClassFactory(23), 1), moduleGraph)), new BindingOptions(13));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(UserProfileRepository.class), null, new ClassFactory(24), 1), moduleGraph)), new BindingOptions(15));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(IconCache.class), null, new SingletonFactory(20), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AppCategoryRepository.class), null, new ClassFactory(26), 1), moduleGraph)), new BindingOptions(16));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ImageLoader.class), null, new SingletonFactory(21), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ColorExtractor.class), null, new SingletonFactory(22), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(HapticFeedbackHelper.class), null, new SingletonFactory(23), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(RecentAppsRepository.class), null, new ClassFactory(27), 1), moduleGraph)), new BindingOptions(17));

        // The only definition registered with kind 2
        LazyBinding sessionStateBinding = new LazyBinding(
            new ModuleDefinition(ServiceLocator.keyOf(SessionState.class), null, new ClassFactory(14), 2));
        // The LazyBinding is kept in a local, so the same object is added to the graph here and
        // then wrapped in the DefinitionHandle on the next line. It is the only LazyBinding in
        // this method, and no other entry keeps its binding in a variable.
        moduleGraph.addBinding(sessionStateBinding);
        // Null options make SessionState the only ClassFactory entry without an options object.
        // Its ClassFactory 14 is the bottom of ClassFactory's range.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, sessionStateBinding), null);

        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SuggestionRepository.class), null, new ClassFactory(28), 1), moduleGraph)), new BindingOptions(18));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SearchHistoryRepository.class), null, new ClassFactory(29), 1), moduleGraph)), new BindingOptions(19));
        // WebSearchProvider begins a run of ProviderFactory 0 to 5 that pairs with BindingOptions
        // 20, 22, 23, 24, 26 and 27. The run skips 21 and 25, which AppListRepository and
        // WallpaperRepository hold.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WebSearchProvider.class), null, new ProviderFactory(0), 1), moduleGraph)), new BindingOptions(20));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(KeyboardController.class), null, new SingletonFactory(24), 1), moduleGraph)), null);
        // ScreenStateReceiver holds ModuleInitializer 23, the lowest ModuleInitializer number,
        // even though PackageChangeReceiver's 24 appears earlier in the method.
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(ScreenStateReceiver.class), null, new ModuleInitializer(23), 1)));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ContactSearchProvider.class), null, new ProviderFactory(1), 1), moduleGraph)), new BindingOptions(22));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AppSearchProvider.class), null, new ProviderFactory(2), 1), moduleGraph)), new BindingOptions(23));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ShortcutSearchProvider.class), null, new ProviderFactory(3), 1), moduleGraph)), new BindingOptions(24));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(CalculatorEngine.class), null, new SingletonFactory(25), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(UnitConverter.class), null, new SingletonFactory(27), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(FontRepository.class), null, new ProviderFactory(4), 1), moduleGraph)), new BindingOptions(26));
        // FontChooserDelegate uses SingletonFactory 28 with null options, while FontRepository
        // just above uses ProviderFactory 4 with BindingOptions 26. Types imported from the same
        // package can use different factory and options classes.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(FontChooserDelegate.class), null, new SingletonFactory(28), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(TextSizeSettings.class), null, new ProviderFactory(5), 1), moduleGraph)), new BindingOptions(27));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(LocaleHelper.class), null, new SingletonFactory(29), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ClipboardHelper.class), null, new LazyFactory(0), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SystemBarController.class), null, new LazyFactory(1), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AccentColorSettings.class), null, new ProviderFactory(7), 1), moduleGraph)), new BindingOptions(28));
        // ColorPaletteRepository takes BindingOptions 29, the top of that range. From
        // ThemeRepository on, every ProviderFactory entry uses SecondaryOptions instead.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ColorPaletteRepository.class), null, new ProviderFactory(8), 1), moduleGraph)), new BindingOptions(29));
        // ThemeRepository starts the SecondaryOptions run at 0 with ProviderFactory 9.
        // ProviderFactory 9 to 14 pair with SecondaryOptions 0 to 5. SearchSettings then pairs 15
        // with 7, because SecondaryOptions 6 belongs to PlayStoreRepository.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ThemeRepository.class), null, new ProviderFactory(9), 1), moduleGraph)), new SecondaryOptions(0));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(IconShapeSettings.class), null, new ProviderFactory(10), 1), moduleGraph)), new SecondaryOptions(1));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DisplayMetricsHelper.class), null, new LazyFactory(2), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(LayoutSettings.class), null, new ProviderFactory(11), 1), moduleGraph)), new SecondaryOptions(2));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AnimationSettings.class), null, new ProviderFactory(12), 1), moduleGraph)), new SecondaryOptions(3));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WallpaperSettings.class), null, new ProviderFactory(13), 1), moduleGraph)), new SecondaryOptions(4));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(NotificationSettings.class), null, new ProviderFactory(14), 1), moduleGraph)), new SecondaryOptions(5));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AccessibilityHelper.class), null, new LazyFactory(3), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(LockScreenHelper.class), null, new LazyFactory(4), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(StatusBarHelper.class), null, new LazyFactory(5), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(NavigationBarHelper.class), null, new LazyFactory(6), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DefaultLauncherChecker.class), null, new LazyFactory(8), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SearchSettings.class), null, new ProviderFactory(15), 1), moduleGraph)), new SecondaryOptions(7));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(GestureActionRepository.class), null, new ProviderFactory(16), 1), moduleGraph)), new SecondaryOptions(8));
        // From SearchSettings through DockAppsRepository the pairs are 15 with 7, 16 with 8, 18
        // with 9 and 19 with 10. The gap between the two numbers grows from 8 to 9 where
        // ProviderFactory skips WallpaperRepository's 17.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WidgetSettings.class), null, new ProviderFactory(18), 1), moduleGraph)), new SecondaryOptions(9));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DockAppsRepository.class), null, new ProviderFactory(19), 1), moduleGraph)), new SecondaryOptions(10));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AppRenameRepository.class), null, new ProviderFactory(20), 1), moduleGraph)), new SecondaryOptions(11));
        // PrivacySettings takes SecondaryOptions 13 and skips 12, which FavoritesRepository holds
        // together with ClassFactory 16.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(PrivacySettings.class), null, new ProviderFactory(21), 1), moduleGraph)), new SecondaryOptions(13));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ShareHelper.class), null, new LazyFactory(9), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(OnboardingSettings.class), null, new ProviderFactory(22), 1), moduleGraph)), new SecondaryOptions(14));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(IntentLauncher.class), null, new LazyFactory(10), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AppInfoOpener.class), null, new LazyFactory(11), 1), moduleGraph)), null);
        // NotificationListenerBridge takes ModuleInitializer 25 and MediaControllerBridge, just
        // below, takes 26. These follow ScreenStateReceiver's 23 and PackageChangeReceiver's 24.
        // FirebaseMessaging then takes 27, and the last two direct entries at the end take 28 and
        // 29.
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(NotificationListenerBridge.class), null, new ModuleInitializer(25), 1)));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ReviewPromptSettings.class), null, new ProviderFactory(23), 1), moduleGraph)), new SecondaryOptions(15));
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(MediaControllerBridge.class), null, new ModuleInitializer(26), 1)));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(UninstallHelper.class), null, new LazyFactory(12), 1), moduleGraph)), null);
        // FeatureFlagSettings takes SecondaryOptions 17, skipping 16, which NotificationRepository
        // holds near the top.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(FeatureFlagSettings.class), null, new ProviderFactory(24), 1), moduleGraph)), new SecondaryOptions(17));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ExperimentSettings.class), null, new ProviderFactory(25), 1), moduleGraph)), new SecondaryOptions(18));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(NetworkStateMonitor.class), null, new LazyFactory(13), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AudioStateMonitor.class), null, new LazyFactory(14), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(PremiumSettings.class), null, new ProviderFactory(26), 1), moduleGraph)), new SecondaryOptions(19));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WorkProfileHelper.class), null, new LazyFactory(15), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ShortcutLauncher.class), null, new LazyFactory(16), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ClockSettings.class), null, new ProviderFactory(27), 1), moduleGraph)), new SecondaryOptions(20));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(CalendarSettings.class), null, new ProviderFactory(29), 1), moduleGraph)), new SecondaryOptions(22));
        // EventRepository starts SingletonFactory at 0 while continuing SecondaryOptions at 23.
        // Through NotificationHistoryRepository both numbers rise by one per entry, so
        // SingletonFactory n pairs with SecondaryOptions n + 23. For example, MessageRepository's
        // 2 gives 25.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(EventRepository.class), null, new SingletonFactory(0), 1), moduleGraph)), new SecondaryOptions(23));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ReminderRepository.class), null, new SingletonFactory(1), 1), moduleGraph)), new SecondaryOptions(24));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(TimeTicker.class), null, new LazyFactory(17), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AlarmReader.class), null, new LazyFactory(19), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(MessageRepository.class), null, new SingletonFactory(2), 1), moduleGraph)), new SecondaryOptions(25));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ConversationRepository.class), null, new SingletonFactory(3), 1), moduleGraph)), new SecondaryOptions(26));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(NotificationHistoryRepository.class), null, new SingletonFactory(4), 1), moduleGraph)), new SecondaryOptions(27));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ToastHelper.class), null, new LazyFactory(20), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DialogHelper.class), null, new LazyFactory(21), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SnackbarHelper.class), null, new LazyFactory(22), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ResourceProvider.class), null, new LazyFactory(23), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(StringProvider.class), null, new LazyFactory(24), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DrawableProvider.class), null, new LazyFactory(25), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DimensionProvider.class), null, new LazyFactory(26), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ColorProvider.class), null, new LazyFactory(27), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(PushTokenRepository.class), null, new SingletonFactory(5), 1), moduleGraph)), new SecondaryOptions(29));
        // The key here is built from FirebaseMessaging, a library type imported from
        // com.google.firebase.messaging, not a type from this package. It is added directly with
        // ModuleInitializer 27.
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(FirebaseMessaging.class), null, new ModuleInitializer(27), 1)));
        // CloudSyncRepository, AccountRepository and SubscriptionRepository take SingletonFactory
        // 6, 7 and 8 with ExtraOptions 0, 2 and 3. ExtraOptions 1 belongs to GestureSettings.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(CloudSyncRepository.class), null, new SingletonFactory(6), 1), moduleGraph)), new ExtraOptions(0));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(AccountRepository.class), null, new SingletonFactory(7), 1), moduleGraph)), new ExtraOptions(2));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SubscriptionRepository.class), null, new SingletonFactory(8), 1), moduleGraph)), new ExtraOptions(3));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(CrashReporter.class), null, new LazyFactory(28), 1), moduleGraph)), null);
        // LaunchCountStore takes ConstantFactory 0, and the stores that follow take 1 to 7 in line
        // order, with SyncScheduler's SingletonFactory entry between RatingStore and ExportStore.
        // DebugStore and LogStore, after the sub-modules, take 8 and 9.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(LaunchCountStore.class), null, new ConstantFactory(0), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(FirstRunStore.class), null, new ConstantFactory(1), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(TipsStore.class), null, new ConstantFactory(2), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ChangelogStore.class), null, new ConstantFactory(3), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(RatingStore.class), null, new ConstantFactory(4), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(SyncScheduler.class), null, new SingletonFactory(10), 1), moduleGraph)), new ExtraOptions(4));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ExportStore.class), null, new ConstantFactory(5), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ImportStore.class), null, new ConstantFactory(6), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(MigrationStore.class), null, new ConstantFactory(7), 1), moduleGraph)), null);

        // Include the other module graphs
        CollectionUtils.addAll(moduleGraph.subModules, new ModuleGraph[] { BaseModules.modules() });
        // Each call wraps a single graph in a one-element array. The five graphs therefore go into
        // subModules in the order BaseModules, SpecModules, CommonModules, SharedModules,
        // PlatformModules. Their static methods are called here inside populate, so any of those
        // classes not yet initialized is initialized during this class's initialization.
        CollectionUtils.addAll(moduleGraph.subModules, new ModuleGraph[] { SpecModules.getDefaultSpec() });
        CollectionUtils.addAll(moduleGraph.subModules, new ModuleGraph[] { CommonModules.modules() });
        CollectionUtils.addAll(moduleGraph.subModules, new ModuleGraph[] { SharedModules.modules() });
        CollectionUtils.addAll(moduleGraph.subModules, new ModuleGraph[] { PlatformModules.modules() });

        // The bindings from here on are registered after the five graphs are in subModules, and
        // ModuleGraph alone decides whether that order affects lookups. WorkScheduler takes
        // SingletonFactory 11 and ExtraOptions 5, one above SyncScheduler's 10 and 4.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(WorkScheduler.class), null, new SingletonFactory(11), 1), moduleGraph)), new ExtraOptions(5));
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(DebugStore.class), null, new ConstantFactory(8), 1), moduleGraph)), null);
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(LogStore.class), null, new ConstantFactory(9), 1), moduleGraph)), null);
        // AppStartupInitializer and ProcessLifecycleObserver take 28 and 29, the top of the
        // ModuleInitializer range.
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(AppStartupInitializer.class), null, new ModuleInitializer(28), 1)));
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(ProcessLifecycleObserver.class), null, new ModuleInitializer(29), 1)));
        // ThumbnailStore takes ConstantFactory 11, the value left open between AppLaunchTracker's
        // 10 and UsageStatsReader's 12.
        Definitions.withOptions(new DefinitionHandle(moduleGraph, Iterators.bind(
            new ModuleDefinition(ServiceLocator.keyOf(ThumbnailStore.class), null, new ConstantFactory(11), 1), moduleGraph)), null);
        // These three PlayServiceFactory entries take 0, 1 and 2. With PurchaseManager's 3 they cover
        // 0 to 3 once each, so a new PlayServiceFactory entry that should not share an argument would
        // take 4.
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(BillingClientWrapper.class), null, new PlayServiceFactory(0), 1)));
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(ReviewManagerWrapper.class), null, new PlayServiceFactory(1), 1)));
        moduleGraph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(UpdateManagerWrapper.class), null, new PlayServiceFactory(2), 1)));
    }
}
