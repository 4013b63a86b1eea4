package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.datastore.core.CorruptionException;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Locale;
import java.util.Map;

/**
 * Single ActionFunction that selects its behaviour by actionId. Each instance runs one fixed case,
 * so callers create one instance per behaviour, as case 20 and case 17 do with new
 * ActionDispatcher4(n).
 */
public final class ActionDispatcher4 implements ActionFunction {

    public final int actionId;

    public ActionDispatcher4(int action) {
        this.actionId = action;
    }

    /**
     * The InitArgs argument is not read. This constructor always selects case 10, the
     * CorruptionException handler.
     */
    public ActionDispatcher4(InitArgs initArgs) {
        this.actionId = 10;
    }

    @Override
    public Object invoke(Object arg) {
        // Every case casts arg to the type it expects. A wrong type throws ClassCastException,
        // which goes through the catch below unchanged like any other throwable.
        try {
            switch (actionId) {
                case 0: {
                    // Unboxes a Character. A null arg throws NullPointerException, and any other
                    // boxed type throws ClassCastException.
                    char c = (char) arg;
                    return c == ':';
                }
                case 1: {
                    char c = (char) arg;
                    // In ASCII ':' comes right after '9', so this range is exactly '0' through
                    // '9'. For example, '5' is true and ':' is false.
                    return c >= '0' && c < ':';
                }
                case 2: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.getText(context, R.string.invite_accepting_failed_title, builder, R.string.invite_accepting_failed_restricted), 6);
                    // The trailing mask is 62 here, but 126 in case 3. Bit 64 is clear because a
                    // click action is passed in the seventh position. Case 3 passes null there and
                    // leaves that bit set.
                    DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.button_learn_more), null, false, false, null, new ClickActionDispatcher(3, 1, null), 62);
                    return Unit.INSTANCE;
                }
                case 3: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.getText(context, R.string.account_please_enter_email, builder, R.string.invite_provide_email), 6);
                    DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.button_continue), null, false, false, null, null, 126);
                    return Unit.INSTANCE;
                }
                case 4: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    builder.setTitle(builder.context.getText(R.string.loading));
                    DialogBuilder.setDefaultPositive$default(builder);
                    builder.suppressClose();
                    return Unit.INSTANCE;
                }
                case 5: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.getText(context, R.string.android_version_unsupported_title, builder, R.string.android_version_unsupported_features_blocked_message), 6);
                    DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.android_version_unsupported_see_your_options), null, false, false, null, new ClickActionDispatcher(3, 2, null), 62);
                    // Case 5 is the only dialog here that adds both a positive and a negative
                    // button.
                    DialogBuilder.setNegativeButton$default(builder, context.getText(R.string.button_close), false, null, 14);
                    return Unit.INSTANCE;
                }
                case 6: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
                    // The drawable is passed in the second slot together with mask 2.
                    DialogBuilder.setOnDismissWithResult$default(builder, R.drawable.ic_ip_act_home, 2);
                    DialogBuilder.setPositiveButton$default(builder, StringUtils.resolveTextWithArgs(context, R.string.set_default_launcher_failed_to_set_dialog_message_v2, builder, 6, R.string.purchase_failed_button_retry), null, false, false, null, null, 126);
                    DialogBuilder.setNegativeButton$default(builder, context.getText(R.string.button_not_now), false, null, 14);
                    return Unit.INSTANCE;
                }
                case 7: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    CharSequence string = StringUtils.getText(context, R.string.pref_switch_launcher, builder, R.string.niagara_launcher);
                    ShortcutPreview preview = new ShortcutPreview(2, 2, null);
                    builder.setContentView(R.layout.dialog_content_shortcut_preview, new ShortcutViewBinder(23, preview, string));
                    DialogBuilder.setPositiveButton$default(builder, StringUtils.resolveTextWithArgs(context, R.string.error_shortcut_not_default, builder, 6, R.string.button_okay), null, false, false, null, null, 126);
                    // Unlike cases 2, 3 and 6, this dialog keeps only the OK button.
                    DialogBuilder.clearCancelButton(builder);
                    return Unit.INSTANCE;
                }
                case 8: {
                    HelpDialogSection sections = (HelpDialogSection) arg;
                    Context context = sections.context;
                    sections.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
                    // Each section is given a fresh new Object(), so no two sections ever share a
                    // key.
                    HelpDialogSection.addSection$default(sections, new Object(), context.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description), null, sections.loadDrawable(R.drawable.ic_ip_act_alert), null, false, 884);
                    HelpDialogSection.addSection$default(sections, new Object(), context.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description), null, sections.loadDrawable(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    HelpDialogSection.addButton$default(sections, context.getText(R.string.purchase_failed_button_retry), null, null, 14);
                    HelpDialogSection.addCloseButton$default(sections, context.getText(R.string.button_not_now), null, 6);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // The statement has no WHERE clause, so every row of table Oc is removed.
                    SqliteStatement statement = ((SqliteConnection) arg).compileStatement("DELETE FROM Oc");
                    try {
                        statement.execute();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    CorruptionException exception = (CorruptionException) arg;
                    ServiceLocator.get(InitArgs.class).cache();
                    android.os.Process.myPid();
                    // Always returns ContinuationResult(true). The exception passed in is not
                    // inspected.
                    return new ContinuationResult(true);
                }
                case 11: {
                    TypeRegistry registry = (TypeRegistry) arg;
                    // Each JSON element name maps to its own DependencyFactory index, 2 through 6.
                    // No two names share an index.
                    registry.register("JsonPrimitive", new FactoryAdapter(new DependencyFactory(2)));
                    registry.register("JsonNull", new FactoryAdapter(new DependencyFactory(3)));
                    registry.register("JsonLiteral", new FactoryAdapter(new DependencyFactory(4)));
                    registry.register("JsonObject", new FactoryAdapter(new DependencyFactory(5)));
                    registry.register("JsonArray", new FactoryAdapter(new DependencyFactory(6)));
                    return Unit.INSTANCE;
                }
                case 12: {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) arg;
                    // A key that is not a String throws ClassCastException before anything is
                    // written.
                    String key = (String) entry.getKey();
                    ValueHolder value = (ValueHolder) entry.getValue();
                    StringBuilder builder = new StringBuilder();
                    // Only the key is quoted. The value is appended through its own toString, so
                    // for key a the result has the form "a": followed by the value's text.
                    JsonStrings.appendQuoted(key, builder);
                    return builder.append(':').append(value).toString();
                }
                case 13: {
                    FlagsHolder holder = (FlagsHolder) arg;
                    holder.enabled = true;
                    holder.visible = true;
                    holder.dirty = true;
                    return Unit.INSTANCE;
                }
                case 14: {
                    Resettable resettable = (Resettable) arg;
                    resettable.reset();
                    return Unit.INSTANCE;
                }
                case 15: {
                    ChunkBuilder chunkBuilder = (ChunkBuilder) arg;
                    // The '.' delimiter must be added before the fraction part, because the
                    // fraction follows the dot in the built output.
                    KeyEscaper.addDelimiter(chunkBuilder, '.');
                    ((AbstractChunkBuilder) chunkBuilder).append(new Wrapper(new FractionPart()));
                    return Unit.INSTANCE;
                }
                case 16: {
                    ChunkBuilder chunkBuilder = (ChunkBuilder) arg;
                    Empty none = Defaults.NONE;
                    return Unit.INSTANCE;
                }
                case 17: {
                    ChunkBuilder chunkBuilder = (ChunkBuilder) arg;
                    // Adds ':' and finishes the current chunk, then registers case 15. That case
                    // appends a '.' delimiter and a fraction part.
                    KeyEscaper.addDelimiter(chunkBuilder, ':');
                    ChunkBuilder.finish$default(chunkBuilder);
                    KeyEscaper.register(chunkBuilder, new ActionDispatcher4(15));
                    return Unit.INSTANCE;
                }
                case 18: {
                    Locale locale = (Locale) arg;
                    // Returns a BCP 47 tag, for example "en-US" for Locale.US.
                    return locale.toLanguageTag();
                }
                case 19: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    // This is the only dialog here that is given a host tag.
                    DialogBuilder.setHostTag(builder, "root_permission_denied");
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.getText(context, R.string.root_access_denied, builder, R.string.root_access_denied_lock_screen_text), 6);
                    DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.button_help), null, false, false, null, new ClickActionDispatcher(3, 3, null), 62);
                    DialogBuilder.clearCancelButton(builder);
                    return Unit.INSTANCE;
                }
                case 20: {
                    ComponentRegistry components = (ComponentRegistry) arg;

                    // Registers the component graph. Three patterns are used. Plain definitions go
                    // in directly as SingleProvider with a DefinitionFactory. Others go through
                    // Bindings.bind followed by applyOptions. Options are null, a SlotIndex, or an
                    // ActionDispatcher4 case that adds one more bound type.
                    DefinitionFactory databaseFactory = new DefinitionFactory(16);
                    // In this case each DefinitionFactory value from 14 to 22 is used exactly
                    // once. The same holds for DispatchProvider 15 to 29, SlotKey 0 to 13 and
                    // SlotIndex 0 to 7.
                    Binding databaseBinding = new Binding(ServiceLocator.get(Database.class), null, databaseFactory, 1);
                    components.register(new SingleProvider(databaseBinding, 0));
                    DefinitionFactory itemDaoFactory = new DefinitionFactory(15);
                    Binding itemDaoBinding = new Binding(ServiceLocator.get(LauncherItemDao.class), null, itemDaoFactory, 1);
                    components.register(new SingleProvider(itemDaoBinding, 0));
                    DefinitionFactory folderDaoFactory = new DefinitionFactory(17);
                    Binding folderDaoBinding = new Binding(ServiceLocator.get(FolderDao.class), null, folderDaoFactory, 1);
                    components.register(new SingleProvider(folderDaoBinding, 0));
                    DefinitionFactory shortcutFactory = new DefinitionFactory(18);
                    Binding shortcutBinding = new Binding(ServiceLocator.get(ShortcutRepository.class), null, shortcutFactory, 1);
                    components.register(new SingleProvider(shortcutBinding, 0));

                    // SessionState is the only entry that uses a ContextDefinitionFactory, binding
                    // kind 2 and a SetProvider. Every other entry uses kind 1 and a
                    // SingleProvider.
                    InjectionContext injectionContext = ObjectUtils.defaultOptions();
                    ContextDefinitionFactory sessionFactory = new ContextDefinitionFactory(26, injectionContext);
                    Binding sessionBinding = new Binding(ServiceLocator.get(SessionState.class), null, sessionFactory, 2);
                    components.register(new SetProvider(sessionBinding, 0));

                    DefinitionFactory preferencesFactory = new DefinitionFactory(19);
                    Binding preferencesBinding = new Binding(ServiceLocator.get(SharedPreferences.class), null, preferencesFactory, 1);
                    components.register(new SingleProvider(preferencesBinding, 0));
                    DefinitionFactory packageManagerFactory = new DefinitionFactory(20);
                    Binding packageManagerBinding = new Binding(ServiceLocator.get(PackageManager.class), null, packageManagerFactory, 1);
                    components.register(new SingleProvider(packageManagerBinding, 0));

                    SlotKey appRepositoryKey = new SlotKey(5);
                    SingleProvider appRepositoryProvider = Bindings.bind(new Binding(ServiceLocator.get(AppRepository.class), null, appRepositoryKey, 1), components);
                    Definitions.applyOptions(new Registration(components, appRepositoryProvider), null);
                    SlotKey notificationKey = new SlotKey(6);
                    SingleProvider notificationProvider = Bindings.bind(new Binding(ServiceLocator.get(NotificationRepository.class), null, notificationKey, 1), components);
                    Definitions.applyOptions(new Registration(components, notificationProvider), null);
                    SlotKey contactsKey = new SlotKey(7);
                    SingleProvider contactsProvider = Bindings.bind(new Binding(ServiceLocator.get(ContactsRepository.class), null, contactsKey, 1), components);
                    Definitions.applyOptions(new Registration(components, contactsProvider), null);
                    SlotKey calendarKey = new SlotKey(8);
                    SingleProvider calendarProvider = Bindings.bind(new Binding(ServiceLocator.get(CalendarRepository.class), null, calendarKey, 1), components);
                    Definitions.applyOptions(new Registration(components, calendarProvider), null);

                    // Case 29 has no branch of its own. It falls to default, which adds
                    // StartupTask to the InitContinuation binding.
                    ActionDispatcher4 initOptions = new ActionDispatcher4(29);
                    DispatchProvider initFactory = new DispatchProvider(23);
                    SingleProvider initProvider = Bindings.bind(new Binding(ServiceLocator.get(InitContinuation.class), null, initFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, initProvider), initOptions);
                    SlotIndex mediaOptions = new SlotIndex(0);
                    DispatchProvider mediaFactory = new DispatchProvider(24);
                    SingleProvider mediaProvider = Bindings.bind(new Binding(ServiceLocator.get(MediaController.class), null, mediaFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, mediaProvider), mediaOptions);
                    SlotIndex weatherOptions = new SlotIndex(1);
                    DispatchProvider weatherFactory = new DispatchProvider(25);
                    SingleProvider weatherProvider = Bindings.bind(new Binding(ServiceLocator.get(WeatherRepository.class), null, weatherFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, weatherProvider), weatherOptions);

                    SlotKey searchKey = new SlotKey(9);
                    SingleProvider searchProvider = Bindings.bind(new Binding(ServiceLocator.get(SearchEngine.class), null, searchKey, 1), components);
                    Definitions.applyOptions(new Registration(components, searchProvider), null);
                    SlotKey widgetKey = new SlotKey(10);
                    SingleProvider widgetProvider = Bindings.bind(new Binding(ServiceLocator.get(WidgetManager.class), null, widgetKey, 1), components);
                    Definitions.applyOptions(new Registration(components, widgetProvider), null);

                    SlotKey backupKey = new SlotKey(11);
                    // BackupManager is bound and then additionally tied to BackupService. It is
                    // the only entry that goes through TypeBinder instead of applyOptions.
                    TypeBinder.bind(Bindings.bindTo$default(components,
                            Bindings.bind(new Binding(ServiceLocator.get(BackupManager.class), null, backupKey, 1), components), null),
                            ServiceLocator.get(BackupService.class));

                    SlotKey permissionKey = new SlotKey(12);
                    SingleProvider permissionProvider = Bindings.bind(new Binding(ServiceLocator.get(PermissionManager.class), null, permissionKey, 1), components);
                    Definitions.applyOptions(new Registration(components, permissionProvider), null);
                    SlotIndex gestureOptions = new SlotIndex(2);
                    DispatchProvider gestureFactory = new DispatchProvider(26);
                    SingleProvider gestureProvider = Bindings.bind(new Binding(ServiceLocator.get(GestureController.class), null, gestureFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, gestureProvider), gestureOptions);
                    SlotKey fontKey = new SlotKey(13);
                    SingleProvider fontProvider = Bindings.bind(new Binding(ServiceLocator.get(FontManager.class), null, fontKey, 1), components);
                    Definitions.applyOptions(new Registration(components, fontProvider), null);
                    SlotIndex iconPackOptions = new SlotIndex(3);
                    DispatchProvider iconPackFactory = new DispatchProvider(27);
                    SingleProvider iconPackProvider = Bindings.bind(new Binding(ServiceLocator.get(IconPackManager.class), null, iconPackFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, iconPackProvider), iconPackOptions);
                    SlotIndex usageOptions = new SlotIndex(4);
                    DispatchProvider usageFactory = new DispatchProvider(28);
                    SingleProvider usageProvider = Bindings.bind(new Binding(ServiceLocator.get(UsageStatsTracker.class), null, usageFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, usageProvider), usageOptions);
                    SlotKey billingKey = new SlotKey(2);
                    SingleProvider billingProvider = Bindings.bind(new Binding(ServiceLocator.get(BillingManager.class), null, billingKey, 1), components);
                    Definitions.applyOptions(new Registration(components, billingProvider), null);
                    SlotIndex accountOptions = new SlotIndex(5);
                    DispatchProvider accountFactory = new DispatchProvider(29);
                    SingleProvider accountProvider = Bindings.bind(new Binding(ServiceLocator.get(UserAccountRepository.class), null, accountFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, accountProvider), accountOptions);
                    // Lock screen and invite are the only entries that combine a SlotIndex option
                    // with a SlotKey factory instead of a DispatchProvider.
                    SlotIndex lockScreenOptions = new SlotIndex(6);
                    SlotKey lockScreenKey = new SlotKey(0);
                    SingleProvider lockScreenProvider = Bindings.bind(new Binding(ServiceLocator.get(LockScreenController.class), null, lockScreenKey, 1), components);
                    Definitions.applyOptions(new Registration(components, lockScreenProvider), lockScreenOptions);

                    DefinitionFactory iconCacheFactory = new DefinitionFactory(21);
                    Binding iconCacheBinding = new Binding(ServiceLocator.get(IconCache.class), null, iconCacheFactory, 1);
                    components.register(new SingleProvider(iconCacheBinding, 0));
                    DefinitionFactory wallpaperFactory = new DefinitionFactory(22);
                    Binding wallpaperBinding = new Binding(ServiceLocator.get(WallpaperController.class), null, wallpaperFactory, 1);
                    components.register(new SingleProvider(wallpaperBinding, 0));

                    SlotKey analyticsKey = new SlotKey(3);
                    SingleProvider analyticsProvider = Bindings.bind(new Binding(ServiceLocator.get(AnalyticsTracker.class), null, analyticsKey, 1), components);
                    Definitions.applyOptions(new Registration(components, analyticsProvider), null);
                    SlotIndex inviteOptions = new SlotIndex(7);
                    SlotKey inviteKey = new SlotKey(1);
                    SingleProvider inviteProvider = Bindings.bind(new Binding(ServiceLocator.get(InviteRepository.class), null, inviteKey, 1), components);
                    Definitions.applyOptions(new Registration(components, inviteProvider), inviteOptions);
                    // Cases 21 through 28 each add one more type. The option id chosen here
                    // decides which extra type the binding exposes, for example 21 adds
                    // SettingsSource.
                    ActionDispatcher4 settingsOptions = new ActionDispatcher4(21);
                    DispatchProvider settingsFactory = new DispatchProvider(15);
                    SingleProvider settingsProvider = Bindings.bind(new Binding(ServiceLocator.get(SettingsRepository.class), null, settingsFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, settingsProvider), settingsOptions);

                    DefinitionFactory themeFactory = new DefinitionFactory(14);
                    Binding themeBinding = new Binding(ServiceLocator.get(ThemeManager.class), null, themeFactory, 1);
                    components.register(new SingleProvider(themeBinding, 0));

                    ActionDispatcher4 clockOptions = new ActionDispatcher4(22);
                    DispatchProvider clockFactory = new DispatchProvider(16);
                    SingleProvider clockProvider = Bindings.bind(new Binding(ServiceLocator.get(ClockProvider.class), null, clockFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, clockProvider), clockOptions);
                    ActionDispatcher4 launcherCheckOptions = new ActionDispatcher4(23);
                    DispatchProvider launcherCheckFactory = new DispatchProvider(17);
                    SingleProvider launcherCheckProvider = Bindings.bind(new Binding(ServiceLocator.get(DefaultLauncherChecker.class), null, launcherCheckFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, launcherCheckProvider), launcherCheckOptions);
                    ActionDispatcher4 rootOptions = new ActionDispatcher4(24);
                    DispatchProvider rootFactory = new DispatchProvider(18);
                    SingleProvider rootProvider = Bindings.bind(new Binding(ServiceLocator.get(RootAccessManager.class), null, rootFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, rootProvider), rootOptions);
                    ActionDispatcher4 labelOptions = new ActionDispatcher4(25);
                    DispatchProvider labelFactory = new DispatchProvider(19);
                    SingleProvider labelProvider = Bindings.bind(new Binding(ServiceLocator.get(AppLabelProvider.class), null, labelFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, labelProvider), labelOptions);
                    ActionDispatcher4 batteryOptions = new ActionDispatcher4(26);
                    DispatchProvider batteryFactory = new DispatchProvider(20);
                    SingleProvider batteryProvider = Bindings.bind(new Binding(ServiceLocator.get(BatteryMonitor.class), null, batteryFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, batteryProvider), batteryOptions);
                    ActionDispatcher4 connectivityOptions = new ActionDispatcher4(27);
                    DispatchProvider connectivityFactory = new DispatchProvider(21);
                    SingleProvider connectivityProvider = Bindings.bind(new Binding(ServiceLocator.get(ConnectivityMonitor.class), null, connectivityFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, connectivityProvider), connectivityOptions);
                    SlotKey crashKey = new SlotKey(4);
                    SingleProvider crashProvider = Bindings.bind(new Binding(ServiceLocator.get(CrashReporter.class), null, crashKey, 1), components);
                    Definitions.applyOptions(new Registration(components, crashProvider), null);
                    ActionDispatcher4 screenOptions = new ActionDispatcher4(28);
                    DispatchProvider screenFactory = new DispatchProvider(22);
                    SingleProvider screenProvider = Bindings.bind(new Binding(ServiceLocator.get(ScreenStateMonitor.class), null, screenFactory, 1), components);
                    Definitions.applyOptions(new Registration(components, screenProvider), screenOptions);
                    return Unit.INSTANCE;
                }
                // Cases 21 and up add a further bound type to a binding.
                case 21: {
                    Binding binding = (Binding) arg;
                    // The result of plus is assigned back to binding.types, so the added type
                    // lasts only if this field keeps it.
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(SettingsSource.class));
                    return Unit.INSTANCE;
                }
                case 22: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(TimeSource.class));
                    return Unit.INSTANCE;
                }
                case 23: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(LauncherStateSource.class));
                    return Unit.INSTANCE;
                }
                case 24: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(RootAccess.class));
                    return Unit.INSTANCE;
                }
                case 25: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(LabelSource.class));
                    return Unit.INSTANCE;
                }
                case 26: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(BatteryStateSource.class));
                    return Unit.INSTANCE;
                }
                case 27: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(ConnectivitySource.class));
                    return Unit.INSTANCE;
                }
                case 28: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(ScreenStateSource.class));
                    return Unit.INSTANCE;
                }
                // Reached by 29 and by every id outside 0 through 28, including negative ids. All
                // of them add StartupTask.
                default: {
                    Binding binding = (Binding) arg;
                    binding.types = CollectionUtils.plus(binding.types, ServiceLocator.get(StartupTask.class));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw here only lets the method end without a
            // return value, and the original throwable reaches the caller as-is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
