package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Packs many small callbacks into one Action type, with selector choosing which body invoke()
 * runs. Each case casts arg to the type it expects, so a wrong argument type fails with
 * ClassCastException.
 */
public final class FlowBlock implements Action {

    // Chooses which of the bundled actions invoke() runs
    public final int selector;

    /**
     * Any int is accepted. Values 0 to 28 pick their own case, and every other value, negative
     * ones included, runs the default dialog setup.
     */
    public FlowBlock(int selector) {
        this.selector = selector;
    }

    /**
     * The marker only picks this overload. Selector 7 always throws from invoke(), whatever the
     * argument.
     */
    public FlowBlock(UnsupportedMarker marker) {
        this.selector = 7;
    }

    /**
     * Side-effect-only cases return UnitValue.INSTANCE rather than null. Anything thrown inside is
     * rethrown as the same object, never wrapped.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            Unit unit = UnitValue.INSTANCE;
            switch (selector) {
                case 0:
                    // The Set is converted with string concatenation, so a null argument prints
                    // "null".
                    return "duplicate block ids in flow: " + (Set) arg;
                case 1: {
                    ComponentRegistry registry = (ComponentRegistry) arg;
                    ProfileServiceDefinition profileDefinition = ProfileServiceDefinition.INSTANCE;
                    ComponentDescriptor profileDescriptor = new ComponentDescriptor(AppContextHolder.get(ProfileService.class),
                            null, profileDefinition, 1);
                    // The first six entries go through register() with a ComponentBinding. From
                    // the log service on, entries are bound through Bindings.bind and then passed
                    // to DefinitionOptions.apply.
                    registry.register(new ComponentBinding(profileDescriptor, 0));
                    SingletonFactory settingsFactory = new SingletonFactory(5);
                    ComponentDescriptor settingsDescriptor = new ComponentDescriptor(AppContextHolder.get(SettingsService.class),
                            null, settingsFactory, 1);
                    registry.register(new ComponentBinding(settingsDescriptor, 0));
                    SingletonFactory billingFactory = new SingletonFactory(6);
                    ComponentDescriptor billingDescriptor = new ComponentDescriptor(AppContextHolder.get(BillingService.class),
                            null, billingFactory, 1);
                    registry.register(new ComponentBinding(billingDescriptor, 0));
                    SingletonFactory syncFactory = new SingletonFactory(7);
                    ComponentDescriptor syncDescriptor = new ComponentDescriptor(AppContextHolder.get(SyncService.class),
                            null, syncFactory, 1);
                    registry.register(new ComponentBinding(syncDescriptor, 0));
                    SingletonFactory themeFactory = new SingletonFactory(8);
                    ComponentDescriptor themeDescriptor = new ComponentDescriptor(AppContextHolder.get(ThemeService.class),
                            null, themeFactory, 1);
                    registry.register(new ComponentBinding(themeDescriptor, 0));
                    SingletonFactory logFactory = new SingletonFactory(9);
                    ComponentDescriptor logDescriptor = new ComponentDescriptor(AppContextHolder.get(LogService.class),
                            null, logFactory, 1);
                    ComponentBinding logBinding = Bindings.bind(logDescriptor, registry);
                    ComponentBinder scopeType = AppContextHolder.get(ScopeProvider.class);
                    // The scope provider type is added on top of the log descriptor's existing
                    // dependencies, and the result is assigned back to the descriptor.
                    logDescriptor.dependencies = CollectionsHelper.plus(logDescriptor.dependencies, scopeType);
                    // The log binding is also reachable under the scope provider type
                    registry.registerNamed(KeyExpressions.nameOf(scopeType) + "::" + ContentService.ROOT_QUALIFIER,
                            logBinding);
                    SingletonFactory configFactory = new SingletonFactory(10);
                    ComponentDescriptor configDescriptor = new ComponentDescriptor(AppContextHolder.get(ConfigService.class),
                            null, configFactory, 1);
                    registry.register(new ComponentBinding(configDescriptor, 0));
                    SingletonFactory slideshowFactory = new SingletonFactory(11);
                    ComponentDescriptor slideshowDescriptor = new ComponentDescriptor(AppContextHolder.get(SlideshowState.class),
                            null, slideshowFactory, 1);
                    registry.register(new ComponentBinding(slideshowDescriptor, 0));
                    ServiceFactory adFactory = new ServiceFactory(27);
                    ComponentBinding adBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(AdService.class),
                            null, adFactory, 1), registry);
                    // Every service and manager binding except onboarding analytics passes null in
                    // place of an options block.
                    DefinitionOptions.apply(new RegisteredBinding(registry, adBinding), null);
                    // Selector 2 appends ReminderService to the dependencies of the descriptor it
                    // receives. Here it is the options block for the onboarding analytics binding
                    // only.
                    FlowBlock reminderAlias = new FlowBlock(2);
                    ServiceFactory onboardingAnalyticsFactory = new ServiceFactory(16);
                    ComponentBinding onboardingAnalyticsBinding = Bindings.bind(new ComponentDescriptor(
                            AppContextHolder.get(OnboardingAnalyticsPreferences.class), null, onboardingAnalyticsFactory, 1),
                            registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, onboardingAnalyticsBinding), reminderAlias);
                    ServiceFactory inviteFactory = new ServiceFactory(28);
                    ComponentBinding inviteBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(InviteService.class),
                            null, inviteFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, inviteBinding), null);
                    ServiceFactory giftFactory = new ServiceFactory(29);
                    ComponentBinding giftBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(GiftService.class),
                            null, giftFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, giftBinding), null);
                    ManagerFactory homeRevealFactory = new ManagerFactory(0);
                    ComponentBinding homeRevealBinding = Bindings.bind(new ComponentDescriptor(
                            AppContextHolder.get(HomeRevealController.class), null, homeRevealFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, homeRevealBinding), null);
                    ManagerFactory rolloutFactory = new ManagerFactory(1);
                    ComponentBinding rolloutBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(RolloutManager.class),
                            null, rolloutFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, rolloutBinding), null);
                    ManagerFactory analyticsPreferencesFactory = new ManagerFactory(2);
                    ComponentBinding analyticsPreferencesBinding = Bindings.bind(new ComponentDescriptor(
                            AppContextHolder.get(AnalyticsPreferencesStore.class), null, analyticsPreferencesFactory, 1),
                            registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, analyticsPreferencesBinding), null);
                    ManagerFactory prefsFactory = new ManagerFactory(3);
                    ComponentBinding prefsBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(PrefsService.class),
                            null, prefsFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, prefsBinding), null);
                    ManagerFactory notificationFactory = new ManagerFactory(4);
                    ComponentBinding notificationBinding = Bindings.bind(new ComponentDescriptor(
                            AppContextHolder.get(NotificationService.class), null, notificationFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, notificationBinding), null);
                    ManagerFactory widgetFactory = new ManagerFactory(5);
                    ComponentBinding widgetBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(WidgetService.class),
                            null, widgetFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, widgetBinding), null);
                    ServiceFactory hapticFactory = new ServiceFactory(17);
                    ComponentBinding hapticBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(HapticService.class),
                            null, hapticFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, hapticBinding), null);
                    ServiceFactory tutorialFactory = new ServiceFactory(18);
                    ComponentBinding tutorialBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(TutorialService.class),
                            null, tutorialFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, tutorialBinding), null);
                    ServiceFactory onboardingFactory = new ServiceFactory(19);
                    ComponentBinding onboardingBinding = Bindings.bind(new ComponentDescriptor(
                            AppContextHolder.get(OnboardingService.class), null, onboardingFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, onboardingBinding), null);
                    ServiceFactory catalogFactory = new ServiceFactory(20);
                    ComponentBinding catalogBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(CatalogService.class),
                            null, catalogFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, catalogBinding), null);
                    ServiceFactory searchFactory = new ServiceFactory(21);
                    ComponentBinding searchBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(SearchService.class),
                            null, searchFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, searchBinding), null);
                    ServiceFactory launchFactory = new ServiceFactory(22);
                    ComponentBinding launchBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(LaunchService.class),
                            null, launchFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, launchBinding), null);
                    ServiceFactory shortcutFactory = new ServiceFactory(23);
                    ComponentBinding shortcutBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(ShortcutService.class),
                            null, shortcutFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, shortcutBinding), null);
                    ServiceFactory dataBuilderFactory = new ServiceFactory(24);
                    ComponentBinding dataBuilderBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(DataBuilder.class),
                            null, dataBuilderFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, dataBuilderBinding), null);
                    ServiceFactory contentFactory = new ServiceFactory(25);
                    ComponentBinding contentBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(ContentService.class),
                            null, contentFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, contentBinding), null);
                    ServiceFactory aboutFactory = new ServiceFactory(26);
                    ComponentBinding aboutBinding = Bindings.bind(new ComponentDescriptor(AppContextHolder.get(AboutService.class),
                            null, aboutFactory, 1), registry);
                    DefinitionOptions.apply(new RegisteredBinding(registry, aboutBinding), null);
                    return unit;
                }
                case 2: {
                    ComponentDescriptor descriptor = (ComponentDescriptor) arg;
                    // The extended list is assigned back, so the descriptor keeps ReminderService
                    // among its dependencies.
                    descriptor.dependencies = CollectionsHelper.plus(descriptor.dependencies,
                            AppContextHolder.get(ReminderService.class));
                    return unit;
                }
                case 3: {
                    DialogBuilder dialog = (DialogBuilder) arg;
                    DialogHost host = dialog.host;
                    // The id is a fixed string, so every dialog built by this case carries the
                    // same id.
                    host.dialogId = "paywall_congrats";
                    host.animationStyle = 4;
                    DialogBuilder.setIcon(dialog, R.drawable.ic_ip_cat_party_game, 6);
                    Context context = dialog.context;
                    DialogBuilder.setMessage(dialog,
                            StringUtils.titledMessage(context,
                            R.string.onboarding_pro_introduction_congrats_title, dialog,
                            R.string.onboarding_pro_introduction_congrats_message), 6);
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_lets_go), null,
                            false, false, null, null, 126);
                    return unit;
                }
                case 4: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    // Adds three entries whose first values rise 0.7, 0.9, 1.0 and whose last
                    // values rise 0, 120, 180.
                    series.add(0.7f, 4, 0);
                    series.add(0.9f, 3, 120);
                    series.add(1.0f, 2, 180);
                    return unit;
                }
                case 5: {
                    ValueScope scope = (ValueScope) arg;
                    int defaultMode = DisplayModes.DEFAULT;
                    ValueKey contextKey = ContextKeys.CONTEXT;
                    // Reads three current values from the same scope. A ViewEnvironment is built
                    // only when a ValuePair is present, otherwise this returns null. The context
                    // and display info themselves are not null-checked.
                    Context context = (Context) ScopedValues.currentValueOf(scope, contextKey);
                    DisplayInfo displayInfo = (DisplayInfo) ScopedValues.currentValueOf(scope,
                            DisplayKeys.DISPLAY_INFO);
                    ValuePair pair = (ValuePair) ScopedValues.currentValueOf(scope,
                            PairKeys.VALUE_PAIR);
                    return pair != null
                            ? new ViewEnvironment(context, displayInfo, pair.first, pair.second) : null;
                }
                case 6: {
                    PositionedItem item = (PositionedItem) arg;
                    // For position 3 the text begins with "position 3: '". The source value must
                    // be a String, or the cast throws.
                    return StringBuilders.appendWithSuffix(new StringBuilder("position ")
                            .append(item.position).append(": '"),
                            (String) item.source.getValue(), '\'');
                }
                case 7:
                    throw StringUtils.unexpected(arg);
                case 8:
                    return ((PurchaseRecord) arg).getValue();
                case 9: {
                    SeriesBuilder series = (SeriesBuilder) arg;
                    // Selectors 9 and 10 add the same two entries.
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
                    series.add(0.1f, 5, 100);
                    // Both entries use 0.1 as the first value and differ in the other two
                    // arguments.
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
                    // Reads every Purchase row into a new list, and an empty table gives an empty
                    // list. Column indexes are looked up once, before the loop.
                    SqliteStatement query = ((SqlDatabase) arg).rawQuery("SELECT * FROM Purchase");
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
                            // A SQL NULL jwt maps to Java null. The other text columns are read
                            // without this check.
                            String jwt = query.isNull(jwtIndex) ? null : query.getText(jwtIndex);
                            // The cast keeps only the low 32 bits of the stored value. For
                            // example, 4294967301 (2^32 + 5) becomes 5.
                            int flags = (int) query.getLong(flagsIndex);
                            arrayList.add(new PurchaseRecord(token, sku, purchaseTime, orderId, jwt, flags));
                        }
                    } finally {
                        // Runs even when a column lookup or a row read throws, so the statement is
                        // always closed.
                        query.close();
                    }
                    return arrayList;
                }
                case 20: {
                    // Same full read of Purchase as selector 19, with the same column handling.
                    SqliteStatement query = ((SqlDatabase) arg).rawQuery("SELECT * FROM Purchase");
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
                    // A single step runs the delete on every row. Its result is not read.
                    SqliteStatement query = ((SqlDatabase) arg).rawQuery("DELETE FROM Purchase");
                    try {
                        query.step();
                    } finally {
                        // Closed even if the step throws.
                        query.close();
                    }
                    return unit;
                }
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
                    // Sets only the message. Icon, buttons and id are left as the builder already
                    // has them.
                    DialogBuilder.setMessage(dialog,
                            StringUtils.titledMessage(dialog.context,
                            R.string.invite_gift_redeeming_success_pro_dialog_title, dialog,
                            R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                    return unit;
                }
                case 25:
                    // True only when the property is at least 1.0. For example, 0.99 gives false
                    // and 1 gives true. The property must be a Number.
                    return ((Number) ((SyncParam) arg).property).doubleValue() >= 1.0;
                case 26:
                    // Computes 0.34·x^7 + 0.00128. For x = 0 this gives 0.00128, for x = 0.5 it
                    // gives 0.00393625, and for x = 1 it gives 0.34128. A null argument fails on
                    // unboxing.
                    return Math.pow((Double) arg, 7.0) * 0.34 + 0.00128;
                case 27: {
                    FeatureState state = (DaoProvider) arg;
                    // True only when the feature is enabled and not dismissed.
                    return state.isEnabled() && !state.isDismissed();
                }
                case 28: {
                    TileItem item = (TileItem) arg;
                    ObjectStore objectStore = CacheHolder.cacheFile;
                    return TileConfigs.fromSource(item.source);
                }
                default: {
                    // Reached for every selector outside 0 to 28.
                    DialogBuilder dialog = (DialogBuilder) arg;
                    DialogBuilder.setDialogId(dialog, "restricted_settings");
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.restricted_settings_title));
                    DialogBuilder.setIcon(dialog, R.drawable.ic_ip_act_lock, 6);
                    // The message is built by getLinkedString with the read_article string as the
                    // link text.
                    DialogBuilder.setPositiveButton(dialog,
                            StringUtils.getLinkedString(context, R.string.restricted_settings_message, dialog, 6,
                            R.string.read_article), null, false, false, null,
                            new DialogAction(3, 6, null), 62);
                    // The negative button confirms the user has read the article.
                    DialogBuilder.setNegativeButton(dialog, context.getText(R.string.i_read_the_article), false,
                            null, 14);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable so callers see the real exception type, checked ones
            // included, and not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from callees that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure this cast does nothing at runtime. The method never returns normally, and
        // the RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
