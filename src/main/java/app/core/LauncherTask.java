/*
 * Runs one of many small callbacks through the single invoke entry point, picking the case from
 * the taskId fixed at construction. The cases cover dialog setup, SQLite cleanup and reads of the
 * AppUseId table, view animations, the end of the arcade game with its high-score handling, field
 * getters for ItemData and Pair, Koin module bindings and a JSON configuration. Some cases build
 * further LauncherTask instances, such as ids 8, 26 and 27, and hand them on as callbacks.
 * Instances hold no state besides the id, so one instance can be reused for any number of calls.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.categorization.AppCategorizer;
import dralalio.launcher.categorization.CategoryCache;
import dralalio.launcher.categorization.CategoryMigration;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.ext.KClassExtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs one of several small callbacks, chosen by {@code taskId}.
 */
public final class LauncherTask implements Action {
    /**
     * Selects the branch in invoke: 0 through 28 pick their own case, and any other value,
     * negative ones included, falls through to the Lottie coloring default.
     */
    public final int taskId;

    public LauncherTask(int i) {
        this.taskId = i;
    }

    /**
     * The argument's runtime type must match what the chosen case casts it to, or a
     * ClassCastException is thrown. Most cases return UnitValue.INSTANCE, and the getter-style
     * cases return the projected value.
     */
    @Override
    public final Object invoke(Object obj) {
        // The callers declare no checked exceptions, so any that occur are rethrown unchecked.
        try {
            switch (this.taskId) {
                case 0:
                    DialogBuilder dialog = (DialogBuilder) obj;
                    Context context = dialog.context;
                    // Sets the dialog text from two string resources and adds an OK button with a
                    // null listener. The trailing 6 and 126 are passed through as DialogBuilder
                    // expects.
                    DialogBuilder.setMessage(dialog, ActionType.getString(context, R.string.error_unknown, dialog, R.string.invalid_app_link), 6);
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, null, 126);
                    return UnitValue.INSTANCE;
                case 1:
                    DbConnection it = (DbConnection) obj;
                    // Removes AppUseId rows whose internal_id no AppUseSession row refers to. The
                    // delete runs when the statement is stepped once with moveToNext.
                    SqliteStatement statement = it.prepare("\n        DELETE FROM AppUseId\n        WHERE internal_id NOT IN (SELECT app_id FROM AppUseSession)\n        ");
                    try {
                        statement.moveToNext();
                    } finally {
                        // Closing in finally releases the statement even if stepping it throws.
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                case 2:
                    DbConnection AppUseSession = (DbConnection) obj;
                    SqliteStatement statement2 = AppUseSession.prepare("\n        SELECT * FROM AppUseId\n        ");
                    ArrayList<AppUseId> appUseIds;
                    try {
                        // Column indices are looked up once before the loop rather than for every
                        // row.
                        int internal_id = CursorUtil.getColumnIndex(statement2, "internal_id");
                        int package_name = CursorUtil.getColumnIndex(statement2, "package_name");
                        appUseIds = new ArrayList<>();
                        // Each row becomes an AppUseId holding the package name and internal id.
                        // An empty table yields an empty list rather than null.
                        while (statement2.moveToNext()) {
                            long internalId = statement2.getLong(internal_id);
                            appUseIds.add(new AppUseId(statement2.getString(package_name), internalId));
                        }
                    } finally {
                        statement2.close();
                    }
                    return appUseIds;
                case 3:
                    AnimationTarget animateIn = (AnimationTarget) obj;
                    animateIn.animate(0.15f, 5, 650);
                    return UnitValue.INSTANCE;
                case 4:
                    HomeLauncherController onTimeUp = (HomeLauncherController) obj;
                    CoroutineScope scope = onTimeUp.scope;
                    final Context context2 = onTimeUp.context;
                    final SharedPreferences sharedPreferences = onTimeUp.preferences;
                    final StatsTracker statsTracker = onTimeUp.tracker;
                    // Order matters here: start the closing animation, attach an overlay whose
                    // callback is LauncherTask(8), launch a refresh, and only then remove the menu
                    // view from the same content root.
                    HomeLauncherController.launchAnimation(onTimeUp, 5, 0.0f, 6);
                    final OverlayAnimation createEaseDurationAnimation = ((AnimationFactory) onTimeUp.themeSource).create(3, new LauncherTask(8));
                    final HomeActivity homeActivity = onTimeUp.activity;
                    ViewGroup viewGroup = homeActivity.contentRoot;
                    if (viewGroup == null) {
                        viewGroup = null;
                    }
                    createEaseDurationAnimation.attachTo(viewGroup);
                    CoroutineLauncher.launch(scope, null, 0, new RefreshTask(onTimeUp, null, 10), 3);
                    ViewGroup viewGroup2 = homeActivity.contentRoot;
                    if (viewGroup2 == null) {
                        viewGroup2 = null;
                    }
                    viewGroup2.removeView(onTimeUp.menuController);
                    // Tells the tracker's callback and the fast-scroll event stream that this
                    // controller's round has ended.
                    statsTracker.callback.invoke(onTimeUp);
                    FastScrollController fastScrollController = homeActivity.fastScrollController;
                    (fastScrollController != null ? fastScrollController : null).eventSubject.onNext(onTimeUp);
                    // The stored best is read before any write, so the comparison and the "no new
                    // high score" text both use the previous record. It defaults to 0, so any
                    // positive first score counts as a new high score.
                    int i = sharedPreferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
                    int i3 = statsTracker.score;
                    // This is strictly greater. A score equal to the stored best is not a new
                    // record and is not written back.
                    boolean z = i3 > i;
                    Bundle bundle = new Bundle();
                    bundle.putInt("score", i3);
                    // The played event with its score is logged on every call, whether or not a
                    // record was set.
                    Analytics.logEvent(bundle, "arcade_game_played");
                    if (z) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", i3);
                        editor.apply();
                    }
                    String str = null;
                    // A score of 9 or less adds a note that the widget stack is not unlocked. For
                    // example, score 5 with a stored best of 7 gives the rank emoji for 7 plus the
                    // no-new-high-score text showing 7, then that note after a double newline.
                    if (i3 <= 9) {
                        str = context2.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text);
                    }
                    // Score 12 over a stored best of 7 sets z, saves 12 and uses only the
                    // new-high-score text with 12, since 12 is above 9.
                    String string6 = z ? context2.getString(R.string.arcade_game_dialog_new_high_score_text, Integer.valueOf(i3)) : DimensionHelper.concat(context2, R.string.concatenation_space, 0, 0, HomeLauncherController.rankEmoji(i), context2.getString(R.string.arcade_game_dialog_no_new_high_score_text, Integer.valueOf(i)), 6);
                    if (str != null) {
                        string6 = DimensionHelper.concat(context2, R.string.concatenation_double_newline, 0, 0, string6, str, 6);
                    }
                    // The computed flag, score and message go to ShowHighScoreBlock, launched on
                    // the controller's scope.
                    CoroutineLauncher.launch(scope, null, 0, new ShowHighScoreBlock(z, onTimeUp, i3, string6, null), 3);
                    return UnitValue.INSTANCE;
                case 5:
                    HomeLauncherController showArcadeGameAppBar = (HomeLauncherController) obj;
                    OverlayAnimation animation = showArcadeGameAppBar.dataFlow;
                    ViewGroup viewGroup3 = showArcadeGameAppBar.activity.contentRoot;
                    // Attaches the dataFlow overlay to the activity content root and then starts
                    // animation 4 at the tracker's numerator divided by its denominator.
                    animation.attachTo(viewGroup3 != null ? viewGroup3 : null);
                    StatsTracker statsTracker2 = showArcadeGameAppBar.tracker;
                    HomeLauncherController.launchAnimation(showArcadeGameAppBar, 4, statsTracker2.numerator / statsTracker2.denominator, 4);
                    return UnitValue.INSTANCE;
                case 6:
                    HomeLauncherController showArcadeGameLogo = (HomeLauncherController) obj;
                    OverlayAnimation animation2 = showArcadeGameLogo.dataFlow;
                    ViewGroup viewGroup4 = showArcadeGameLogo.activity.contentRoot;
                    animation2.attachTo(viewGroup4 != null ? viewGroup4 : null);
                    StatsTracker statsTracker3 = showArcadeGameLogo.tracker;
                    // Runs on the main dispatcher. The last float grows with the score: score 40
                    // gives 40 / 20 + 1 = 3.0, and score 0 gives 1.0.
                    CoroutineLauncher.launch(showArcadeGameLogo.scope, Dispatchers.getMain(), 0, new AnimateJob(showArcadeGameLogo, 3, statsTracker3.numerator / statsTracker3.denominator, statsTracker3.score / 20.0f + 1.0f, null), 2);
                    return UnitValue.INSTANCE;
                case 7:
                    AnimationTarget animateOutBottom = (AnimationTarget) obj;
                    // Cases 3, 7, 8 and 9 differ only in the three values passed to
                    // AnimationTarget.animate.
                    animateOutBottom.animate(0.25f, 2, 0);
                    return UnitValue.INSTANCE;
                case 8:
                    AnimationTarget animateOutBottom2 = (AnimationTarget) obj;
                    animateOutBottom2.animate(0.2f, 6, 0);
                    return UnitValue.INSTANCE;
                case 9:
                    AnimationTarget animateOutRight = (AnimationTarget) obj;
                    animateOutRight.animate(0.2f, 5, 0);
                    return UnitValue.INSTANCE;
                case 10:
                    ((ToggleState) obj).enabled = true;
                    return UnitValue.INSTANCE;
                case 11:
                    Context resolveContext = (Context) obj;
                    // Returns the link drawable resolved against the given Context.
                    return resolveContext.getDrawable(R.drawable.ic_ip_act_link_diagonal);
                case 12:
                    Rankable applyKeyBindings = (Rankable) obj;
                    // Yields true for items whose hidden flag is false.
                    return Boolean.valueOf(!applyKeyBindings.item.hidden);
                case 13:
                    return KClassExtKt.getFullName((KClass) obj);
                case 14:
                    Cancellable forceCancel = (Cancellable) obj;
                    forceCancel.cancel();
                    return UnitValue.INSTANCE;
                case 15:
                    Scope phase = (Scope) obj;
                    // Devices reporting the android.software.leanback feature are classed as TV
                    // and all others as phone. The Context is taken from the Koin scope.
                    return !((Context) phase.get(ServiceLocator.keyOf(Context.class), null, null)).getPackageManager().hasSystemFeature("android.software.leanback") ? PhoneDeviceType.PHONE : TvDeviceType.TV;
                case 16:
                    ItemBinder.bind((ItemHolder) obj, 0);
                    return UnitValue.INSTANCE;
                case 17:
                    DialogBuilder dialog2 = (DialogBuilder) obj;
                    DialogBuilder.setMessage(dialog2, ActionType.getString(dialog2.context, R.string.pref_calendar_filter, dialog2, R.string.error_no_calendars_found), 6);
                    // Same message setup as case 0 but with different resources, then
                    // requestContent in place of an OK button.
                    DialogBuilder.requestContent(dialog2);
                    return UnitValue.INSTANCE;
                case 18:
                    ItemData derive = (ItemData) obj;
                    // Cases 18 through 22 each return one ItemData field, so each instance works
                    // as a property accessor.
                    return derive.label;
                case 19:
                    ItemData derive2 = (ItemData) obj;
                    return derive2.icon;
                case 20:
                    ItemData derive3 = (ItemData) obj;
                    return derive3.count;
                case 21:
                    ItemData derive4 = (ItemData) obj;
                    return derive4.color;
                case 22:
                    ItemData derive5 = (ItemData) obj;
                    return derive5.action;
                case 23:
                    Pair first = (Pair) obj;
                    // Cases 23 and 24 extract the first or second component of a Kotlin Pair.
                    return first.getFirst();
                case 24:
                    Pair second = (Pair) obj;
                    return second.getSecond();
                case 25:
                    // Declares the module's bindings.
                    ModuleGraph register = (ModuleGraph) obj;
                    // AppCategorizer, TimeProvider (registered through Iterators.bind),
                    // LauncherSettings, ThemeManager and CategoryCache go through Iterators.bind,
                    // while PreferenceStore and RequestHolder are added directly with addBinding.
                    // Case 26 passed here adds CategoryMigration as a secondary type of the
                    // AppCategorizer definition.
                    LauncherTask result1 = new LauncherTask(26);
                    SingletonDefinition createEager = new SingletonDefinition(3);
                    ModuleBinding categorizerRef = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(AppCategorizer.class), null, createEager, 1), register);
                    Definitions.withOptions(new DefinitionHandle(register, categorizerRef), result1);
                    FactoryDefinition createEager2 = new FactoryDefinition(6);
                    ModuleDefinition binding2 = new ModuleDefinition(ServiceLocator.keyOf(PreferenceStore.class), null, createEager2, 2);
                    register.addBinding(new ModuleBinding(binding2));
                    // Locale.ROOT keeps the lowercase qualifier "upstream" the same under every
                    // device locale.
                    String upstream = "UPSTREAM".toLowerCase(Locale.ROOT);
                    StringQualifier qualifier = new StringQualifier(upstream);
                    FactoryDefinition create = new FactoryDefinition(7);
                    ModuleDefinition binding3 = new ModuleDefinition(ServiceLocator.keyOf(TimeProvider.class), qualifier, create, 1);
                    ModuleBinding timeProviderRef = Iterators.bind(binding3, register);
                    KClass secondaryType = ServiceLocator.keyOf(PolymorphicScopeImpl.class);
                    // Adds PolymorphicScopeImpl as a secondary type, then saves a mapping keyed
                    // "fullName:upstream:rootScopeQualifier" to the same factory. This lets a
                    // lookup of PolymorphicScopeImpl with that qualifier reach the TimeProvider
                    // factory.
                    binding3.bean.setSecondaryTypes((List) CollectionsKt.plus(binding3.bean.getSecondaryTypes(), secondaryType));
                    register.module.saveMapping(KClassExtKt.getFullName(secondaryType) + ":" + upstream + ":" + ScopeRegistry.Companion.getRootScopeQualifier(), timeProviderRef.factory);
                    FactoryDefinition result2 = new FactoryDefinition(8);
                    ModuleDefinition binding4 = new ModuleDefinition(ServiceLocator.keyOf(RequestHolder.class), null, result2, 2);
                    register.addBinding(new ModuleBinding(binding4));
                    SingletonDefinition createEager3 = new SingletonDefinition(5);
                    // The LauncherSettings definition is also bound to HighScoreStore, so requests
                    // for either type reach it.
                    DefinitionBindingKt.bind((KoinDefinition) new DefinitionHandle(register, Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(LauncherSettings.class), null, createEager3, 1), register)).definition, ServiceLocator.keyOf(HighScoreStore.class));
                    // Case 27 adds WallpaperHelper as a secondary type of ThemeManager.
                    // CategoryCache is then given null options and gets no extra types.
                    LauncherTask create2 = new LauncherTask(27);
                    SingletonDefinition createEager4 = new SingletonDefinition(4);
                    ModuleBinding themeManagerRef = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(ThemeManager.class), null, createEager4, 1), register);
                    Definitions.withOptions(new DefinitionHandle(register, themeManagerRef), create2);
                    SingletonDefinition createEager5 = new SingletonDefinition(6);
                    ModuleBinding categoryCacheRef = Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(CategoryCache.class), null, createEager5, 1), register);
                    Definitions.withOptions(new DefinitionHandle(register, categoryCacheRef), null);
                    return UnitValue.INSTANCE;
                case 26:
                    BeanDefinition AppScope = (BeanDefinition) obj;
                    // Appends to the existing secondary types instead of replacing them, so types
                    // added earlier are kept.
                    AppScope.setSecondaryTypes(CollectionsKt.plus(AppScope.getSecondaryTypes(), ServiceLocator.keyOf(CategoryMigration.class)));
                    return UnitValue.INSTANCE;
                case 27:
                    BeanDefinition AppScope2 = (BeanDefinition) obj;
                    AppScope2.setSecondaryTypes(CollectionsKt.plus(AppScope2.getSecondaryTypes(), ServiceLocator.keyOf(WallpaperHelper.class)));
                    return UnitValue.INSTANCE;
                case 28:
                    JsonBuilder util = (JsonBuilder) obj;
                    // With explicitNulls false, null properties are left out of encoded output.
                    // With ignoreUnknownKeys, coerceInputValues and lenient set, decoding accepts
                    // extra keys, invalid values for properties that have defaults, and relaxed
                    // JSON.
                    util.setExplicitNulls(false);
                    util.setIgnoreUnknownKeys(true);
                    util.setLenient(true);
                    util.setCoerceInputValues(true);
                    util.setUseAlternativeNames(true);
                    util.setDecodeEnumsCaseInsensitive(true);
                    util.setAllowTrailingComma(true);
                    util.setAllowComments(true);
                    util.setAllowSpecialFloatingPointValues(true);
                    util.setPrettyPrint(false);
                    // Every flag except explicitNulls and prettyPrint is set to true.
                    util.setClassDiscriminatorMode(ClassDiscriminatorMode.NONE);
                    return UnitValue.INSTANCE;
                default:
                    LottieAnimationView chargeView = (LottieAnimationView) obj;
                    // Palette index 0 serves both Squircle and Checkmark. Indexes 1 through 4
                    // color Hexagon, Circle, ZigZag and Pen, and PenBackground takes the theme's
                    // backgroundColor attribute.
                    ColorPalette palette = new ColorPalette(5);
                    int primaryColor = palette.create(chargeView.getContext(), 0).value;
                    ViewUtils.setColor(chargeView, "Squircle", primaryColor);
                    ViewUtils.setColor(chargeView, "Pen", palette.create(chargeView.getContext(), 4).value);
                    ViewUtils.setColor(chargeView, "Hexagon", palette.create(chargeView.getContext(), 1).value);
                    ViewUtils.setColor(chargeView, "Circle", palette.create(chargeView.getContext(), 2).value);
                    ViewUtils.setColor(chargeView, "ZigZag", palette.create(chargeView.getContext(), 3).value);
                    ViewUtils.setColor(chargeView, "PenBackground", InterceptorRegistry.getThemeColor(chargeView.getContext(), R.attr.backgroundColor, null, 6));
                    ViewUtils.setColor(chargeView, "Checkmark", primaryColor);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Because T is inferred as an unchecked type at the call site, the compiler accepts this
     * without a throws clause, and the original Throwable propagates unchanged. The
     * RuntimeException return type only lets the caller write throw before the call. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
