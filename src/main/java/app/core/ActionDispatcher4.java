/*
 * Implements one function object whose behavior is picked by an integer fixed at construction, and
 * each invoke casts its argument to the type that branch expects. Branches test characters for a
 * colon or a digit, fill in several dialogs and a help sheet, delete all rows of one table, return
 * empty preferences after a datastore corruption, describe JSON element kinds for serialization,
 * print a map entry as a quoted key and value, set or reset holder state, build the
 * seconds-and-fraction part of a time format, and turn a Locale into a language tag. The largest
 * branch fills a dependency module, passing instances of this same class with ids 21 to 29 as
 * options that append one secondary type to a definition. Branch 17 likewise creates a branch 15
 * instance for its optional fraction. Any throwable raised inside a branch is rethrown unchanged.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.datastore.core.CorruptionException;

import dralalio.launcher.R;
import dralalio.launcher.analytics.AnalyticsTracker;
import dralalio.launcher.theming.wallpaper.management.WallpaperController;
import dralalio.launcher.savesystem.Database;

import java.util.Locale;

import androidx.datastore.preferences.core.PreferencesFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.AbstractWithTimeBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.FractionalSecondDirective;
import kotlinx.datetime.format.Padding;
import kotlinx.datetime.internal.format.BasicFormatStructure;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.internal.StringOpsKt;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.dsl.DefinitionBindingKt;
import java.util.Map;

/**
 * The same class serves as dialog configurator, format builder step and binding option, so the
 * argument type invoke expects depends entirely on actionId.
 */
public final class ActionDispatcher4 implements ActionFunction {

    /**
     * Fixed at construction and read on every invoke; ids 0 to 28 pick a named case, and every
     * other value, negatives included, falls to the default branch.
     */
    public final int actionId;

    /**
     * The id is not range-checked, so an unknown id quietly selects the default branch that adds
     * StartupTask.
     */
    public ActionDispatcher4(int action) {
        this.actionId = action;
    }

    /**
     * Always selects case 10, the branch that takes a CorruptionException; the InitArgs contents
     * are not read.
     */
    public ActionDispatcher4(InitArgs initArgs) {
        this.actionId = 10;
    }

    /**
     * A wrong argument type raises ClassCastException, which the catch below rethrows as is.
     * Dialog, descriptor, format and binding branches return Unit.INSTANCE, while cases 0, 1, 10,
     * 12 and 18 return a Boolean, preferences or a String.
     */
    @Override
    public Object invoke(Object arg) {
        try {
            switch (actionId) {
                case 0: {
                    // Unboxes a Character; a null argument throws NullPointerException before the
                    // comparison, and a non-Character throws ClassCastException.
                    char c = (char) arg;
                    // Matches only the colon: ':' gives true, '9' gives false.
                    return c == ':';
                }
                case 1: {
                    char c = (char) arg;
                    // ':' is the character right after '9', so this half-open range covers exactly
                    // '0' to '9': '5' gives true, ':' gives false, and '/', just below '0', gives
                    // false.
                    return c >= '0' && c < ':';
                }
                case 2: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    // Read once so the same Context resolves every string in this dialog.
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.invite_accepting_failed_title, builder, R.string.invite_accepting_failed_restricted), 6);
                    // The click handler is a ClickActionDispatcher with second argument 1; cases 5
                    // and 19 build the same kind with 2 and 3, so each dialog's main button routes
                    // to its own action.
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_learn_more), null, false, false, null, new ClickActionDispatcher(3, 1, null), 62);
                    return Unit.INSTANCE;
                }
                case 3: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.account_please_enter_email, builder, R.string.invite_provide_email), 6);
                    // No click handler is passed here, unlike the main buttons of cases 2, 5 and
                    // 19.
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_continue), null, false, false, null, null, 126);
                    return Unit.INSTANCE;
                }
                case 4: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    // This branch sets a title only and no message, then keeps the default
                    // positive button and calls suppressClose.
                    builder.setTitle(builder.context.getText(R.string.loading));
                    DialogBuilder.setDefaultPositive(builder);
                    builder.suppressClose();
                    return Unit.INSTANCE;
                }
                case 5: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.android_version_unsupported_title, builder, R.string.android_version_unsupported_features_blocked_message), 6);
                    // Case 5 offers both an options button wired to a handler and a plain close
                    // button.
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.android_version_unsupported_see_your_options), null, false, false, null, new ClickActionDispatcher(3, 2, null), 62);
                    DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_close), false, null, 14);
                    return Unit.INSTANCE;
                }
                case 6: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    // The title is set directly, and the message text is folded into the positive
                    // button's label by labelWithSummary instead of going through setMessage.
                    builder.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
                    DialogBuilder.setIcon(builder, R.drawable.ic_ip_act_home, 2);
                    DialogBuilder.setPositiveButton(builder, StringUtils.labelWithSummary(context, R.string.set_default_launcher_failed_to_set_dialog_message_v2, builder, 6, R.string.purchase_failed_button_retry), null, false, false, null, null, 126);
                    DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_not_now), false, null, 14);
                    return Unit.INSTANCE;
                }
                case 7: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    // The heading pairs the switch-launcher text with the launcher name and goes
                    // to the view binder, not to setMessage.
                    CharSequence string = StringUtils.headedText(context, R.string.pref_switch_launcher, builder, R.string.niagara_launcher);
                    ShortcutPreview preview = new ShortcutPreview(2, 2, null);
                    // ShortcutViewBinder with id 23 binds the preview object and the heading into
                    // the inflated shortcut preview layout.
                    builder.setContentView(R.layout.dialog_content_shortcut_preview, new ShortcutViewBinder(23, preview, string));
                    DialogBuilder.setPositiveButton(builder, StringUtils.labelWithSummary(context, R.string.error_shortcut_not_default, builder, 6, R.string.button_okay), null, false, false, null, null, 126);
                    // After this only the okay button added above remains among the buttons this
                    // branch sets.
                    DialogBuilder.clearCancelButton(builder);
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Case 8 builds a help sheet rather than a DialogBuilder dialog: a title, two
                    // options, a primary retry button and a secondary not-now button.
                    HelpDialogSection sections = (HelpDialogSection) arg;
                    Context context = sections.context;
                    sections.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
                    // Each option gets a fresh Object as its key, so the two keys are always
                    // distinct by identity.
                    HelpDialogSection.addOption(sections, new Object(), context.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description), null, sections.loadIcon(R.drawable.ic_ip_act_alert), null, false, 884);
                    HelpDialogSection.addOption(sections, new Object(), context.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description), null, sections.loadIcon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    HelpDialogSection.setPrimaryButton(sections, context.getText(R.string.purchase_failed_button_retry), null, null, 14);
                    HelpDialogSection.setSecondaryButton(sections, context.getText(R.string.button_not_now), null, 6);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Deletes every row of table Oc with one statement; the finally block closes
                    // the statement even when step throws, and that exception then reaches the
                    // outer catch.
                    SqliteStatement statement = ((DbConnection) arg).prepare("DELETE FROM Oc");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    CorruptionException exception = (CorruptionException) arg;
                    ServiceLocator.keyOf(InitArgs.class).getSimpleName();
                    android.os.Process.myPid();
                    // Always returns empty preferences. The exception passed in is not
                    // inspected.
                    return PreferencesFactory.createEmpty();
                }
                case 11: {
                    ClassSerialDescriptorBuilder registry = (ClassSerialDescriptorBuilder) arg;
                    // Element indices follow registration order, so JsonPrimitive is index 0 and
                    // JsonArray index 4, and reordering these calls changes them. Each element has
                    // no annotations, is not optional, and uses a FactoryAdapter over
                    // DependencyFactory ids 2 to 6 as its descriptor.
                    registry.element("JsonPrimitive", new FactoryAdapter(new DependencyFactory(2)), CollectionsKt.emptyList(), false);
                    registry.element("JsonNull", new FactoryAdapter(new DependencyFactory(3)), CollectionsKt.emptyList(), false);
                    registry.element("JsonLiteral", new FactoryAdapter(new DependencyFactory(4)), CollectionsKt.emptyList(), false);
                    registry.element("JsonObject", new FactoryAdapter(new DependencyFactory(5)), CollectionsKt.emptyList(), false);
                    registry.element("JsonArray", new FactoryAdapter(new DependencyFactory(6)), CollectionsKt.emptyList(), false);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) arg;
                    // Key must be a String and value a ValueHolder; other types throw
                    // ClassCastException.
                    String key = (String) entry.getKey();
                    ValueHolder value = (ValueHolder) entry.getValue();
                    StringBuilder builder = new StringBuilder();
                    // The key is written as a quoted, escaped JSON string, while the value is
                    // appended through its toString without quotes, so key name with a value
                    // printing 42 gives "name":42.
                    StringOpsKt.printQuoted(builder, key);
                    return builder.append(':').append(value).toString();
                }
                case 13: {
                    FlagsHolder holder = (FlagsHolder) arg;
                    // All three flags are set to true unconditionally; none is read first.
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
                    DateTimeFormatBuilder.WithTime chunkBuilder = (DateTimeFormatBuilder.WithTime) arg;
                    // The '.' goes before the fraction; the directive accepts one to nine
                    // fractional-second digits and adds no padding zeros, so half a second prints
                    // as .5.
                    KeyEscaper.addDelimiter(chunkBuilder, '.');
                    ((AbstractWithTimeBuilder) chunkBuilder).addFormatStructureForTime(new BasicFormatStructure<>(
                            new FractionalSecondDirective(1, 9, FractionalSecondDirective.Companion.getNO_EXTRA_ZEROS())));
                    return Unit.INSTANCE;
                }
                case 16: {
                    DateTimeFormatBuilder.WithTime chunkBuilder = (DateTimeFormatBuilder.WithTime) arg;
                    Unit none = Unit.INSTANCE;
                    return Unit.INSTANCE;
                }
                case 17: {
                    DateTimeFormatBuilder.WithTime chunkBuilder = (DateTimeFormatBuilder.WithTime) arg;
                    // Adds ':' and the seconds, then an optional part built by case 15. That case
                    // appends a '.' delimiter and a fraction part.
                    KeyEscaper.addDelimiter(chunkBuilder, ':');
                    // Seconds are zero-padded to two digits, so 5 seconds prints as 05.
                    chunkBuilder.second(Padding.ZERO);
                    // With "" as the fallback, the fraction part is dropped when the fraction is
                    // zero and may be absent when parsing, so this chunk prints :05 for 12:30:05
                    // and :05.25 for 12:30:05.25.
                    DateTimeFormatBuilderKt.optional(chunkBuilder, "", (Function1) new ActionDispatcher4(15));
                    return Unit.INSTANCE;
                }
                case 18: {
                    Locale locale = (Locale) arg;
                    // Gives a BCP 47 tag with hyphens, so Locale.US becomes en-US.
                    return locale.toLanguageTag();
                }
                case 19: {
                    DialogBuilder builder = (DialogBuilder) arg;
                    // The host tag root_permission_denied is set before any content; none of the
                    // other dialog branches here sets one.
                    DialogBuilder.setHostTag(builder, "root_permission_denied");
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.root_access_denied, builder, R.string.root_access_denied_lock_screen_text), 6);
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_help), null, false, false, null, new ClickActionDispatcher(3, 3, null), 62);
                    DialogBuilder.clearCancelButton(builder);
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Each factory and option id appears once in this branch: DefinitionFactory 14
                    // to 22, DispatchProvider 15 to 29, SlotKey 0 to 13, SlotIndex 0 to 7 and
                    // ActionDispatcher4 21 to 29, so a new entry needs a fresh id in the matching
                    // range.
                    ModuleGraph components = (ModuleGraph) arg;

                    // Registers the component graph. Three patterns are used. Plain definitions go
                    // in directly with addBinding (created at start) and a DefinitionFactory. Others
                    // go through Iterators.bind followed by withOptions. Options are null, a SlotIndex, or an
                    // ActionDispatcher4 case that adds one more bound type.
                    DefinitionFactory databaseFactory = new DefinitionFactory(16);
                    ModuleDefinition databaseBinding = new ModuleDefinition(ServiceLocator.keyOf(Database.class), null, databaseFactory, 1);
                    components.addBinding(new ModuleBinding(databaseBinding));
                    DefinitionFactory itemDaoFactory = new DefinitionFactory(15);
                    ModuleDefinition itemDaoBinding = new ModuleDefinition(ServiceLocator.keyOf(LauncherItemDao.class), null, itemDaoFactory, 1);
                    components.addBinding(new ModuleBinding(itemDaoBinding));
                    DefinitionFactory folderDaoFactory = new DefinitionFactory(17);
                    ModuleDefinition folderDaoBinding = new ModuleDefinition(ServiceLocator.keyOf(FolderDao.class), null, folderDaoFactory, 1);
                    components.addBinding(new ModuleBinding(folderDaoBinding));
                    DefinitionFactory shortcutFactory = new DefinitionFactory(18);
                    ModuleDefinition shortcutBinding = new ModuleDefinition(ServiceLocator.keyOf(ShortcutRepository.class), null, shortcutFactory, 1);
                    components.addBinding(new ModuleBinding(shortcutBinding));

                    // SessionState is the only entry that uses a ContextDefinitionFactory, binding
                    // kind 2 (a new instance per request). Every other entry uses kind 1 (one
                    // shared instance).
                    ParametersHolder injectionContext = ParametersHolderKt.emptyParametersHolder();
                    // The factory gets an empty ParametersHolder, so it receives no
                    // caller-supplied parameters from here.
                    ContextDefinitionFactory sessionFactory = new ContextDefinitionFactory(26, injectionContext);
                    ModuleDefinition sessionBinding = new ModuleDefinition(ServiceLocator.keyOf(SessionState.class), null, sessionFactory, 2);
                    components.addBinding(new ModuleBinding(sessionBinding));

                    DefinitionFactory preferencesFactory = new DefinitionFactory(19);
                    ModuleDefinition preferencesBinding = new ModuleDefinition(ServiceLocator.keyOf(SharedPreferences.class), null, preferencesFactory, 1);
                    components.addBinding(new ModuleBinding(preferencesBinding));
                    DefinitionFactory packageManagerFactory = new DefinitionFactory(20);
                    ModuleDefinition packageManagerBinding = new ModuleDefinition(ServiceLocator.keyOf(PackageManager.class), null, packageManagerFactory, 1);
                    components.addBinding(new ModuleBinding(packageManagerBinding));

                    SlotKey appRepositoryKey = new SlotKey(5);
                    // SlotKey entries use a slot id as the factory, in place of a
                    // DefinitionFactory or DispatchProvider, and are passed no option.
                    ModuleBinding appRepositoryProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(AppRepository.class), null, appRepositoryKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, appRepositoryProvider), null);
                    SlotKey notificationKey = new SlotKey(6);
                    ModuleBinding notificationProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(NotificationRepository.class), null, notificationKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, notificationProvider), null);
                    SlotKey contactsKey = new SlotKey(7);
                    ModuleBinding contactsProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(ContactsRepository.class), null, contactsKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, contactsProvider), null);
                    SlotKey calendarKey = new SlotKey(8);
                    ModuleBinding calendarProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(CalendarRepository.class), null, calendarKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, calendarProvider), null);

                    // Option id 29 has no case of its own and falls to default, so
                    // InitContinuation also gets StartupTask as a secondary type.
                    ActionDispatcher4 initOptions = new ActionDispatcher4(29);
                    DispatchProvider initFactory = new DispatchProvider(23);
                    ModuleBinding initProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(InitContinuation.class), null, initFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, initProvider), initOptions);
                    // SlotIndex options pair with DispatchProvider factories, except for lock
                    // screen and invite, which pair a SlotIndex option with a SlotKey factory.
                    SlotIndex mediaOptions = new SlotIndex(0);
                    DispatchProvider mediaFactory = new DispatchProvider(24);
                    ModuleBinding mediaProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(MediaController.class), null, mediaFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, mediaProvider), mediaOptions);
                    SlotIndex weatherOptions = new SlotIndex(1);
                    DispatchProvider weatherFactory = new DispatchProvider(25);
                    ModuleBinding weatherProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(WeatherRepository.class), null, weatherFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, weatherProvider), weatherOptions);

                    SlotKey searchKey = new SlotKey(9);
                    ModuleBinding searchProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(SearchEngine.class), null, searchKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, searchProvider), null);
                    SlotKey widgetKey = new SlotKey(10);
                    ModuleBinding widgetProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(WidgetManager.class), null, widgetKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, widgetProvider), null);

                    // BackupManager's factory is slot 11, and the handle that withOptions returns
                    // supplies the definition that then gets BackupService as an extra type.
                    SlotKey backupKey = new SlotKey(11);
                    // BackupManager is bound and then additionally tied to BackupService. It is
                    // the only entry that goes through Koin's bind instead of option values.
                    DefinitionBindingKt.bind(Definitions.withOptions(new DefinitionHandle(components,
                            Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(BackupManager.class), null, backupKey, 1), components)), null).definition,
                            (KClass) ServiceLocator.keyOf(BackupService.class));

                    SlotKey permissionKey = new SlotKey(12);
                    ModuleBinding permissionProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(PermissionManager.class), null, permissionKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, permissionProvider), null);
                    SlotIndex gestureOptions = new SlotIndex(2);
                    DispatchProvider gestureFactory = new DispatchProvider(26);
                    ModuleBinding gestureProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(GestureController.class), null, gestureFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, gestureProvider), gestureOptions);
                    SlotKey fontKey = new SlotKey(13);
                    ModuleBinding fontProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(FontManager.class), null, fontKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, fontProvider), null);
                    SlotIndex iconPackOptions = new SlotIndex(3);
                    DispatchProvider iconPackFactory = new DispatchProvider(27);
                    ModuleBinding iconPackProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(IconPackManager.class), null, iconPackFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, iconPackProvider), iconPackOptions);
                    SlotIndex usageOptions = new SlotIndex(4);
                    DispatchProvider usageFactory = new DispatchProvider(28);
                    ModuleBinding usageProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(UsageStatsTracker.class), null, usageFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, usageProvider), usageOptions);
                    SlotKey billingKey = new SlotKey(2);
                    ModuleBinding billingProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(BillingManager.class), null, billingKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, billingProvider), null);
                    SlotIndex accountOptions = new SlotIndex(5);
                    DispatchProvider accountFactory = new DispatchProvider(29);
                    ModuleBinding accountProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(UserAccountRepository.class), null, accountFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, accountProvider), accountOptions);
                    SlotIndex lockScreenOptions = new SlotIndex(6);
                    SlotKey lockScreenKey = new SlotKey(0);
                    ModuleBinding lockScreenProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(LockScreenController.class), null, lockScreenKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, lockScreenProvider), lockScreenOptions);

                    DefinitionFactory iconCacheFactory = new DefinitionFactory(21);
                    ModuleDefinition iconCacheBinding = new ModuleDefinition(ServiceLocator.keyOf(IconCache.class), null, iconCacheFactory, 1);
                    components.addBinding(new ModuleBinding(iconCacheBinding));
                    DefinitionFactory wallpaperFactory = new DefinitionFactory(22);
                    ModuleDefinition wallpaperBinding = new ModuleDefinition(ServiceLocator.keyOf(WallpaperController.class), null, wallpaperFactory, 1);
                    components.addBinding(new ModuleBinding(wallpaperBinding));

                    SlotKey analyticsKey = new SlotKey(3);
                    ModuleBinding analyticsProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(AnalyticsTracker.class), null, analyticsKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, analyticsProvider), null);
                    SlotIndex inviteOptions = new SlotIndex(7);
                    SlotKey inviteKey = new SlotKey(1);
                    ModuleBinding inviteProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(InviteRepository.class), null, inviteKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, inviteProvider), inviteOptions);
                    // Option id 21 appends SettingsSource, so SettingsRepository can also be
                    // looked up by that type.
                    ActionDispatcher4 settingsOptions = new ActionDispatcher4(21);
                    DispatchProvider settingsFactory = new DispatchProvider(15);
                    ModuleBinding settingsProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(SettingsRepository.class), null, settingsFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, settingsProvider), settingsOptions);

                    DefinitionFactory themeFactory = new DefinitionFactory(14);
                    ModuleDefinition themeBinding = new ModuleDefinition(ServiceLocator.keyOf(ThemeManager.class), null, themeFactory, 1);
                    components.addBinding(new ModuleBinding(themeBinding));

                    // Ids 22 to 28 each add one source type through the matching case below: clock
                    // gets TimeSource, launcher check LauncherStateSource, root RootAccess, label
                    // LabelSource, battery BatteryStateSource, connectivity ConnectivitySource and
                    // screen state ScreenStateSource.
                    ActionDispatcher4 clockOptions = new ActionDispatcher4(22);
                    DispatchProvider clockFactory = new DispatchProvider(16);
                    ModuleBinding clockProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(ClockProvider.class), null, clockFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, clockProvider), clockOptions);
                    ActionDispatcher4 launcherCheckOptions = new ActionDispatcher4(23);
                    DispatchProvider launcherCheckFactory = new DispatchProvider(17);
                    ModuleBinding launcherCheckProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(DefaultLauncherChecker.class), null, launcherCheckFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, launcherCheckProvider), launcherCheckOptions);
                    ActionDispatcher4 rootOptions = new ActionDispatcher4(24);
                    DispatchProvider rootFactory = new DispatchProvider(18);
                    ModuleBinding rootProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(RootAccessManager.class), null, rootFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, rootProvider), rootOptions);
                    ActionDispatcher4 labelOptions = new ActionDispatcher4(25);
                    DispatchProvider labelFactory = new DispatchProvider(19);
                    ModuleBinding labelProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(AppLabelProvider.class), null, labelFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, labelProvider), labelOptions);
                    ActionDispatcher4 batteryOptions = new ActionDispatcher4(26);
                    DispatchProvider batteryFactory = new DispatchProvider(20);
                    ModuleBinding batteryProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(BatteryMonitor.class), null, batteryFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, batteryProvider), batteryOptions);
                    ActionDispatcher4 connectivityOptions = new ActionDispatcher4(27);
                    DispatchProvider connectivityFactory = new DispatchProvider(21);
                    ModuleBinding connectivityProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(ConnectivityMonitor.class), null, connectivityFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, connectivityProvider), connectivityOptions);
                    SlotKey crashKey = new SlotKey(4);
                    ModuleBinding crashProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(CrashReporter.class), null, crashKey, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, crashProvider), null);
                    ActionDispatcher4 screenOptions = new ActionDispatcher4(28);
                    DispatchProvider screenFactory = new DispatchProvider(22);
                    ModuleBinding screenProvider = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(ScreenStateMonitor.class), null, screenFactory, 1), components);
                    Definitions.withOptions(new DefinitionHandle(components, screenProvider), screenOptions);
                    return Unit.INSTANCE;
                }
                // Cases 21 and up add a further bound type to a binding.
                case 21: {
                    // The argument must be a BeanDefinition; any other type throws
                    // ClassCastException.
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    // The result of plus is assigned back to the definition's secondary types, so the added
                    // type lasts only if that list keeps it.
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(SettingsSource.class)));
                    return Unit.INSTANCE;
                }
                case 22: {
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    // Same pattern as case 21: the list grows by one, so an empty list becomes a
                    // one-element list holding TimeSource's class key.
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(TimeSource.class)));
                    return Unit.INSTANCE;
                }
                case 23: {
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(LauncherStateSource.class)));
                    return Unit.INSTANCE;
                }
                case 24: {
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(RootAccess.class)));
                    return Unit.INSTANCE;
                }
                case 25: {
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(LabelSource.class)));
                    return Unit.INSTANCE;
                }
                case 26: {
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(BatteryStateSource.class)));
                    return Unit.INSTANCE;
                }
                case 27: {
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(ConnectivitySource.class)));
                    return Unit.INSTANCE;
                }
                case 28: {
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(ScreenStateSource.class)));
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached by id 29 and by any id outside 0 to 28, each of which appends
                    // StartupTask.
                    BeanDefinition<?> binding = (BeanDefinition<?>) arg;
                    binding.setSecondaryTypes(CollectionsKt.plus(binding.getSecondaryTypes(), ServiceLocator.keyOf(StartupTask.class)));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's rule that this
            // path must end, while the original throwable, checked ones included, propagates
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast makes no runtime check and the throwable leaves as its real
        // type without being wrapped.
        throw (T) thrown;
    }
}
