/*
 * Bundles many unrelated one-argument actions behind a single Action, picking one by the integer
 * selector fixed at construction. invoke casts its argument to whatever type the chosen branch
 * expects, so each selector must be paired with the matching argument type. Some branches compute
 * and return a value: a message string, a boolean, a number, an environment object or a list of
 * purchase rows. Others change the argument in place, such as a dialog builder, a series builder
 * or a module graph, and return the shared Unit value. Selector 1 registers a long list of service
 * definitions and itself builds a FlowBlock with selector 2 as an option for one of them.
 */
package app.core;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;
import okio.internal.ZipEntry;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Each instance is immutable: the selector never changes after construction, so one instance
 * always runs the same branch of invoke.
 */
public final class FlowBlock implements Action {

    // Chooses which of the bundled actions invoke() runs
    public final int selector;

    /**
     * Any int is accepted; values with no matching case, such as 29 or a negative number, fall
     * through to the default branch that configures the restricted-settings dialog.
     */
    public FlowBlock(int selector) {
        this.selector = selector;
    }

    /**
     * The marker is ignored and the selector is fixed at 7, so invoke on an instance built this
     * way always throws whatever StringUtils.unexpected returns for the argument.
     */
    public FlowBlock(UnsupportedMarker marker) {
        this.selector = 7;
    }

    /**
     * Dispatches on selector; a wrong argument type for the chosen branch surfaces as a
     * ClassCastException, which the outer catch rethrows unchanged.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            // Captured once so every side-effect-only branch returns the same Unit instance.
            Unit unit = UnitValue.INSTANCE;
            switch (selector) {
                // String concatenation calls the set's toString, and a null argument gives the
                // text "null" instead of throwing, because casting null succeeds.
                case 0:
                    return "duplicate block ids in flow: " + (Set) arg;
                case 1: {
                    // Every definition below is bound into this same registry in order, and each
                    // binding call returns a ModuleBinding that later steps may reuse.
                    ModuleGraph registry = (ModuleGraph) arg;
                    ProfileServiceDefinition profileDefinition = ProfileServiceDefinition.INSTANCE;
                    ModuleDefinition profileDescriptor = new ModuleDefinition(AppContextHolder.get(ItemsHolder.class),
                            null, profileDefinition, 1);
                    // The slideshow entries (items to slideshow state) are only indexed with
                    // Iterators.bind. From the ad service on, entries are bound through
                    // Iterators.bind and then passed to Definitions.withOptions.
                    Iterators.bind(profileDescriptor, registry);
                    ServiceFactory settingsFactory = new ServiceFactory(5);
                    ModuleDefinition settingsDescriptor = new ModuleDefinition(AppContextHolder.get(PreferenceList.class),
                            null, settingsFactory, 1);
                    Iterators.bind(settingsDescriptor, registry);
                    ServiceFactory billingFactory = new ServiceFactory(6);
                    ModuleDefinition billingDescriptor = new ModuleDefinition(AppContextHolder.get(PreferenceSet.class),
                            null, billingFactory, 1);
                    Iterators.bind(billingDescriptor, registry);
                    ServiceFactory syncFactory = new ServiceFactory(7);
                    ModuleDefinition syncDescriptor = new ModuleDefinition(AppContextHolder.get(DependencyWrapper.class),
                            null, syncFactory, 1);
                    Iterators.bind(syncDescriptor, registry);
                    ServiceFactory themeFactory = new ServiceFactory(8);
                    ModuleDefinition themeDescriptor = new ModuleDefinition(AppContextHolder.get(Combined.class),
                            null, themeFactory, 1);
                    Iterators.bind(themeDescriptor, registry);
                    ServiceFactory logFactory = new ServiceFactory(9);
                    ModuleDefinition logDescriptor = new ModuleDefinition(AppContextHolder.get(ScopeWrapper.class),
                            null, logFactory, 1);
                    // This binding is kept, unlike the earlier plain binds, because its factory is
                    // registered again below under the Handle type.
                    ModuleBinding logBinding = Iterators.bind(logDescriptor, registry);
                    KClass<?> scopeType = AppContextHolder.get(Handle.class);
                    // The Handle type is added on top of the scope wrapper descriptor's existing
                    // secondary types, and the result is assigned back to the descriptor.
                    logDescriptor.bean.setSecondaryTypes(CollectionsKt.plus(logDescriptor.bean.getSecondaryTypes(), scopeType));
                    // The scope wrapper binding is also reachable under the Handle type
                    registry.module.saveMapping(KClassExtKt.getFullName(scopeType) + "::" + ScopeRegistry.Companion.getRootScopeQualifier(),
                            logBinding.factory);
                    ServiceFactory configFactory = new ServiceFactory(10);
                    ModuleDefinition configDescriptor = new ModuleDefinition(AppContextHolder.get(HandleWrapper.class),
                            null, configFactory, 1);
                    Iterators.bind(configDescriptor, registry);
                    ServiceFactory slideshowFactory = new ServiceFactory(11);
                    ModuleDefinition slideshowDescriptor = new ModuleDefinition(AppContextHolder.get(SlideshowState.class),
                            null, slideshowFactory, 1);
                    Iterators.bind(slideshowDescriptor, registry);
                    FeatureServiceFactory adFactory = new FeatureServiceFactory(27);
                    ModuleBinding adBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(AdService.class),
                            null, adFactory, 1), registry);
                    // Each withOptions call gets a fresh DefinitionHandle that pairs the registry
                    // with the binding just returned; the second argument is null for every
                    // binding in this branch except onboarding analytics.
                    Definitions.withOptions(new DefinitionHandle(registry, adBinding), null);
                    // Selector 2 expects a BeanDefinition and adds ReminderService to its
                    // secondary types, and this instance is handed to withOptions for the
                    // onboarding analytics binding.
                    FlowBlock reminderAlias = new FlowBlock(2);
                    FeatureServiceFactory onboardingAnalyticsFactory = new FeatureServiceFactory(16);
                    ModuleBinding onboardingAnalyticsBinding = Iterators.bind(new ModuleDefinition(
                            AppContextHolder.get(OnboardingAnalyticsPreferences2.class), null, onboardingAnalyticsFactory, 1),
                            registry);
                    Definitions.withOptions(new DefinitionHandle(registry, onboardingAnalyticsBinding), reminderAlias);
                    FeatureServiceFactory inviteFactory = new FeatureServiceFactory(28);
                    ModuleBinding inviteBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(InviteService.class),
                            null, inviteFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, inviteBinding), null);
                    FeatureServiceFactory giftFactory = new FeatureServiceFactory(29);
                    ModuleBinding giftBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(GiftService.class),
                            null, giftFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, giftBinding), null);
                    // Factory arguments do not follow registration order: the ad, invite and gift
                    // factories take 27 to 29, while later feature entries take 16 to 26, so a
                    // constructor argument is not a position in this list.
                    ManagerFactory homeRevealFactory = new ManagerFactory(0);
                    ModuleBinding homeRevealBinding = Iterators.bind(new ModuleDefinition(
                            AppContextHolder.get(HomeRevealController.class), null, homeRevealFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, homeRevealBinding), null);
                    ManagerFactory rolloutFactory = new ManagerFactory(1);
                    ModuleBinding rolloutBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(RolloutManager.class),
                            null, rolloutFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, rolloutBinding), null);
                    ManagerFactory analyticsPreferencesFactory = new ManagerFactory(2);
                    ModuleBinding analyticsPreferencesBinding = Iterators.bind(new ModuleDefinition(
                            AppContextHolder.get(AnalyticsPreferencesStore.class), null, analyticsPreferencesFactory, 1),
                            registry);
                    Definitions.withOptions(new DefinitionHandle(registry, analyticsPreferencesBinding), null);
                    ManagerFactory prefsFactory = new ManagerFactory(3);
                    ModuleBinding prefsBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(PrefsService.class),
                            null, prefsFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, prefsBinding), null);
                    ManagerFactory notificationFactory = new ManagerFactory(4);
                    ModuleBinding notificationBinding = Iterators.bind(new ModuleDefinition(
                            AppContextHolder.get(NotificationService.class), null, notificationFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, notificationBinding), null);
                    ManagerFactory widgetFactory = new ManagerFactory(5);
                    ModuleBinding widgetBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(WidgetService.class),
                            null, widgetFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, widgetBinding), null);
                    FeatureServiceFactory hapticFactory = new FeatureServiceFactory(17);
                    ModuleBinding hapticBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(HapticService.class),
                            null, hapticFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, hapticBinding), null);
                    FeatureServiceFactory tutorialFactory = new FeatureServiceFactory(18);
                    ModuleBinding tutorialBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(TutorialService.class),
                            null, tutorialFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, tutorialBinding), null);
                    FeatureServiceFactory onboardingFactory = new FeatureServiceFactory(19);
                    ModuleBinding onboardingBinding = Iterators.bind(new ModuleDefinition(
                            AppContextHolder.get(OnboardingService.class), null, onboardingFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, onboardingBinding), null);
                    FeatureServiceFactory catalogFactory = new FeatureServiceFactory(20);
                    ModuleBinding catalogBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(CatalogService.class),
                            null, catalogFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, catalogBinding), null);
                    FeatureServiceFactory searchFactory = new FeatureServiceFactory(21);
                    ModuleBinding searchBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(SearchService.class),
                            null, searchFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, searchBinding), null);
                    FeatureServiceFactory launchFactory = new FeatureServiceFactory(22);
                    ModuleBinding launchBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(LaunchService.class),
                            null, launchFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, launchBinding), null);
                    FeatureServiceFactory shortcutFactory = new FeatureServiceFactory(23);
                    ModuleBinding shortcutBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(ShortcutService.class),
                            null, shortcutFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, shortcutBinding), null);
                    FeatureServiceFactory dataBuilderFactory = new FeatureServiceFactory(24);
                    ModuleBinding dataBuilderBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(DataBuilder.class),
                            null, dataBuilderFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, dataBuilderBinding), null);
                    FeatureServiceFactory contentFactory = new FeatureServiceFactory(25);
                    ModuleBinding contentBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(ContentService.class),
                            null, contentFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, contentBinding), null);
                    FeatureServiceFactory aboutFactory = new FeatureServiceFactory(26);
                    ModuleBinding aboutBinding = Iterators.bind(new ModuleDefinition(AppContextHolder.get(AboutService.class),
                            null, aboutFactory, 1), registry);
                    Definitions.withOptions(new DefinitionHandle(registry, aboutBinding), null);
                    // An exception from any bind or withOptions call stops the list at that point
                    // and is rethrown by the outer catch instead of reaching this return.
                    return unit;
                }
                case 2: {
                    // Only the argument's type is checked here, by the cast; a definition that
                    // already lists ReminderService gets it appended a second time, because plus
                    // does not deduplicate.
                    BeanDefinition descriptor = (BeanDefinition) arg;
                    // The extended list is assigned back, so the descriptor keeps ReminderService
                    // among its secondary types.
                    descriptor.setSecondaryTypes(CollectionsKt.plus(descriptor.getSecondaryTypes(),
                            AppContextHolder.get(ReminderService.class)));
                    return unit;
                }
                case 3: {
                    DialogBuilder dialog = (DialogBuilder) arg;
                    DialogHost host = dialog.holder;
                    // Host fields are set before the icon, message and button are added, so the
                    // host already carries the dialog id and animation style while the content is
                    // built.
                    host.dialogId = "paywall_congrats";
                    host.animationStyle = 4;
                    DialogBuilder.setIcon(dialog, R.drawable.ic_ip_cat_party_game, 6);
                    Context context = dialog.context;
                    // The title and message resources are combined by headedText into one value
                    // that becomes the dialog message.
                    DialogBuilder.setMessage(dialog,
                            StringUtils.headedText(context,
                            R.string.onboarding_pro_introduction_congrats_title, dialog,
                            R.string.onboarding_pro_introduction_congrats_message), 6);
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_lets_go), null,
                            false, false, null, null, 126);
                    return unit;
                }
                case 4: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    // Three entries are added in order of rising first value, 0.7, 0.9 then 1.0,
                    // with third values 0, 120 and 180; the order of add calls is the order the
                    // builder receives them.
                    series.add(0.7f, 4, 0);
                    series.add(0.9f, 3, 120);
                    series.add(1.0f, 2, 180);
                    return unit;
                }
                case 5: {
                    ValueScope scope = (ValueScope) arg;
                    int defaultMode = DisplayModes.DEFAULT;
                    ValueKey contextKey = ContextKeys.CONTEXT;
                    // All three values are read from the current scope; context and display info
                    // are passed through even when absent, but the result depends only on whether
                    // the pair is present.
                    Context context = (Context) ScopedValues.currentValueOf(scope, contextKey);
                    DisplayInfo displayInfo = (DisplayInfo) ScopedValues.currentValueOf(scope,
                            DisplayKeys.DISPLAY_INFO);
                    ValuePair pair = (ValuePair) ScopedValues.currentValueOf(scope,
                            PairKeys.VALUE_PAIR);
                    // With no pair in scope the branch returns null instead of an environment, so
                    // callers must handle a null result for this selector.
                    return pair != null
                            ? new ViewEnvironment(context, displayInfo, pair.first, pair.second) : null;
                }
                case 6: {
                    PositionedItem item = (PositionedItem) arg;
                    // For position 3 and source text abc, the builder holds "position 3: '" before
                    // the source text and a closing quote character are handed to
                    // appendWithSuffix.
                    return StringBuilders.appendWithSuffix(new StringBuilder("position ")
                            .append(item.position).append(": '"),
                            (String) item.source.getValue(), '\'');
                }
                case 7:
                    // The result of unexpected is thrown, so this branch never returns normally.
                    throw StringUtils.unexpected(arg);
                case 8:
                    // A null argument passes the cast and then fails on getValue with a
                    // NullPointerException, which the outer catch rethrows.
                    return ((PurchaseRecord) arg).getValue();
                case 9: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    // Selectors 9 and 10 add the same two entries, 0.1 with 4 and 0, then 0.33
                    // with 1 and 10.
                    series.add(0.1f, 4, 0);
                    series.add(0.33f, 1, 10);
                    return unit;
                }
                case 10: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.1f, 4, 0);
                    series.add(0.33f, 1, 10);
                    return unit;
                }
                case 11: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.25f, 7, 0);
                    return unit;
                }
                case 12: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.2f, 7, 0);
                    return unit;
                }
                case 13: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.1f, 3, 0);
                    return unit;
                }
                case 14: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    // Both entries share the first value 0.1, and only their second and third
                    // values differ.
                    series.add(0.1f, 5, 100);
                    series.add(0.1f, 6, 0);
                    return unit;
                }
                case 15: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.3f, 7, 180);
                    return unit;
                }
                case 16: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.1f, 1, 10);
                    return unit;
                }
                case 17: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.1f, 3, 100);
                    return unit;
                }
                case 18: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.2f, 2, 0);
                    return unit;
                }
                case 19: {
                    // Reads every row of the Purchase table into PurchaseRecord objects; an empty
                    // table yields an empty list, never null.
                    SqliteStatement query = ((DbConnection) arg).prepare("SELECT * FROM Purchase");
                    ArrayList<PurchaseRecord> arrayList;
                    try {
                        // Column indexes are looked up by name once before the loop, so the row
                        // reads below do not depend on the table's column order.
                        int tokenIndex = CursorUtil.getColumnIndex(query, "purchase_token");
                        int skuIndex = CursorUtil.getColumnIndex(query, "sku");
                        int timeIndex = CursorUtil.getColumnIndex(query, "purchase_time");
                        int orderIndex = CursorUtil.getColumnIndex(query, "order_id");
                        int jwtIndex = CursorUtil.getColumnIndex(query, "jwt");
                        int flagsIndex = CursorUtil.getColumnIndex(query, "flags");
                        arrayList = new ArrayList<>();
                        // step advances one row per call and returns false after the last row,
                        // which ends the loop.
                        while (query.step()) {
                            String token = query.getText(tokenIndex);
                            String sku = query.getText(skuIndex);
                            long purchaseTime = query.getLong(timeIndex);
                            String orderId = query.getText(orderIndex);
                            // Only jwt is checked for NULL; it becomes a Java null, while the
                            // other text columns are read directly.
                            String jwt = query.isNull(jwtIndex) ? null : query.getText(jwtIndex);
                            // The stored long is narrowed to int, so only its low 32 bits reach
                            // the record.
                            int flags = (int) query.getLong(flagsIndex);
                            arrayList.add(new PurchaseRecord(token, sku, purchaseTime, orderId, jwt, flags));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a read fails, in
                        // which case no list is returned and the exception propagates.
                        query.close();
                    }
                    return arrayList;
                }
                case 20: {
                    // Selector 20 repeats the read of selector 19 line for line: same query, same
                    // columns and same null handling for jwt.
                    SqliteStatement query = ((DbConnection) arg).prepare("SELECT * FROM Purchase");
                    ArrayList<PurchaseRecord> arrayList;
                    try {
                        int tokenIndex = CursorUtil.getColumnIndex(query, "purchase_token");
                        int skuIndex = CursorUtil.getColumnIndex(query, "sku");
                        int timeIndex = CursorUtil.getColumnIndex(query, "purchase_time");
                        int orderIndex = CursorUtil.getColumnIndex(query, "order_id");
                        int jwtIndex = CursorUtil.getColumnIndex(query, "jwt");
                        int flagsIndex = CursorUtil.getColumnIndex(query, "flags");
                        arrayList = new ArrayList<>();
                        while (query.step()) {
                            String token = query.getText(tokenIndex);
                            String sku = query.getText(skuIndex);
                            long purchaseTime = query.getLong(timeIndex);
                            String orderId = query.getText(orderIndex);
                            String jwt = query.isNull(jwtIndex) ? null : query.getText(jwtIndex);
                            int flags = (int) query.getLong(flagsIndex);
                            arrayList.add(new PurchaseRecord(token, sku, purchaseTime, orderId, jwt, flags));
                        }
                    } finally {
                        query.close();
                    }
                    return arrayList;
                }
                case 21: {
                    // One step runs the DELETE and removes every row; the statement is closed
                    // afterwards even if the step throws.
                    SqliteStatement query = ((DbConnection) arg).prepare("DELETE FROM Purchase");
                    try {
                        query.step();
                    } finally {
                        query.close();
                    }
                    return unit;
                }
                // The argument is only unboxed, so a null Boolean throws a NullPointerException,
                // and any non-null value returns Unit.
                case 22:
                    ((Boolean) arg).booleanValue();
                    return unit;
                case 23: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    series.add(0.1f, 3, 0);
                    return unit;
                }
                case 24: {
                    DialogBuilder dialog = (DialogBuilder) arg;
                    // Unlike selector 3, only the message is set, built from the gift-redeeming
                    // title and message resources.
                    DialogBuilder.setMessage(dialog,
                            StringUtils.headedText(dialog.context,
                            R.string.invite_gift_redeeming_success_pro_dialog_title, dialog,
                            R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                    return unit;
                }
                case 25:
                    // The property is widened to double before comparing, so an Integer 1 gives
                    // true and 0.99 gives false.
                    return ((Number) ((SyncParam) arg).property).doubleValue() >= 1.0;
                case 26:
                    // Raises the input to the seventh power, scales it by 0.34 and adds 0.00128;
                    // for 0.5 that is 0.0078125 × 0.34 + 0.00128 = 0.00393625, for 1.0 it is
                    // 0.34128, and for 0 it is 0.00128.
                    return Math.pow((Double) arg, 7.0) * 0.34 + 0.00128;
                case 27: {
                    FeatureState state = (FeatureState) arg;
                    // True only when the state is enabled and not dismissed; an enabled but
                    // dismissed state gives false.
                    return state.isEnabled() && !state.isDismissed();
                }
                case 28: {
                    ZipEntry item = (ZipEntry) arg;
                    // The entry's canonical path is the only input passed on to
                    // TileConfigs.fromSource.
                    return TileConfigs.fromSource(item.getCanonicalPath());
                }
                default: {
                    // Handles selector 29 and every other value with no case of its own.
                    DialogBuilder dialog = (DialogBuilder) arg;
                    // The host tag is set first, then the title, icon and buttons are added to the
                    // same builder.
                    DialogBuilder.setHostTag(dialog, "restricted_settings");
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.restricted_settings_title));
                    DialogBuilder.setIcon(dialog, R.drawable.ic_ip_act_lock, 6);
                    // labelWithSummary sets the message and returns the read_article string as the
                    // button text.
                    DialogBuilder.setPositiveButton(dialog,
                            StringUtils.labelWithSummary(context, R.string.restricted_settings_message, dialog, 6,
                            R.string.read_article), null, false, false, null,
                            new DialogAction(3, 6, null), 62);
                    // The negative button uses the i_read_the_article text and is added after the
                    // positive button.
                    DialogBuilder.setNegativeButton(dialog, context.getText(R.string.i_read_the_article), false,
                            null, 14);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler; the
            // original throwable, checked or not, reaches the caller without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from callees that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // any throwable passes through unchanged without the compiler requiring a throws clause.
        throw (T) thrown;
    }
}
