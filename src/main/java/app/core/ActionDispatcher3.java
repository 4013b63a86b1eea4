/*
 * Packs twenty-one unrelated one-argument callbacks into one class. A constructor-supplied index
 * picks a branch of invoke, the constructor-supplied target is cast to that branch's receiver
 * type, and the invoke argument supplies the second input. Most branches fill a dialog or
 * bottom-sheet builder and return the Unit value. Tip branches update preferences and return true.
 * One branch reconciles stored launcher shortcuts with the live shortcut list and records puts and
 * removals in a change collector. Other branches rewrite page state, register nested navigation
 * routes, build or compare search suggestions, or test a weak reference.
 */
package app.core;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestoreException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Behavior is fixed at construction, so one instance is a function value for exactly one branch.
 * Many call sites share the class and differ only in caseIndex and target.
 */
public final class ActionDispatcher3 implements SingleArgFunction {
    /**
     * Selects the branch of invoke. Values 0 through 19 pick a named case, and any other value
     * falls through to the default branch, which treats target as a change listener.
     */
    public final int caseIndex;
    /**
     * Cast to a different type in each branch, so a target that does not match caseIndex fails
     * with ClassCastException at the first cast. Only branch 15 checks it for null.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a bad pairing only shows up on the first invoke.
     */
    public ActionDispatcher3(int i, Object o) {
        caseIndex = i;
        target = o;
    }

    @Override
    public final Object invoke(Object o) {
        int index = this.caseIndex;
        // Starts as the empty collection. Branch 7 uses it as the live list when no user handle
        // exists, and branch 10 keeps it as the app list when the feature is off.
        Collection selectedApps = EmptyCollection.INSTANCE;
        // Defaults to true. Branch 0 passes it when the terms conditions hold, and branch 15
        // clears it on a query match.
        boolean result = true;
        Unit unit = UnitValue.INSTANCE;
        Object receiver = target;
        switch (index) {
            case 0:
                {
                    TermsMigrationTip tip = (TermsMigrationTip) receiver;
                    TipCard card = (TipCard) o;
                    DialogHolder dialogHolder = tip.dialogHolder;
                    TermsRepository repository = tip.termsRepository;
                    DialogHandle current = dialogHolder.current;
                    // The conditional passes the current handle through unchanged, including null
                    // when no dialog is showing.
                    dialogHolder.dismiss(current != null
                            ? current : null);
                    TermsRepositoryImpl repositoryImpl = (TermsRepositoryImpl) repository;
                    // Worked cases: a blank stored accepted-terms value gives false, a non-blank
                    // value with no pending update gives false, and a non-blank value with a
                    // pending update passes result, which is still true here.
                    repositoryImpl.setTermsAccepted(TextHelpers.isBlank(repositoryImpl.acceptedTermsPref.get())
                            || !repositoryImpl.isTermsUpdatePending() ? false : result);
                    Analytics.log(EventTracker.Companion, "terms_migration_accepted_via_dismiss");
                    // Boolean.TRUE is the result shared by the tip-card branches 0, 8 and 9.
                    return Boolean.TRUE;
                }
            case 1:
                {
                    ContentAction action = (ContentAction) receiver;
                    PageState state = (PageState) o;
                    // Only a loaded page or an error page without an action gets the action
                    // attached. Any other content, or a page that already has one, leaves the
                    // state unchanged.
                    PageContent content = (PageContent) state.content;
                    // Attach the action to a page that does not have one yet
                    if (content instanceof LoadedPage) {
                        LoadedPage loadedPage = (LoadedPage) content;
                        if (loadedPage.action == null) {
                            String title = loadedPage.title;
                            ContentExtras extras = loadedPage.extras;
                            // Returns at once, so a loaded page never reaches the error-page check
                            // below. Title and extras are carried into the new page object.
                            return PageState.copy(state,
                                    new LoadedPage(title, action, extras), 0, 14);
                        }
                    }
                    if (content instanceof ErrorPage) {
                        ErrorPage errorPage = (ErrorPage) content;
                        if (errorPage.action == null) {
                            String title = errorPage.title;
                            ContentExtras extras = errorPage.extras;
                            // Assigns instead of returning, so the single return below serves the
                            // unchanged case as well.
                            state = PageState.copy(state,
                                    new ErrorPage(title, action, extras), 0, 14);
                        }
                    }
                    return state;
                }
            case 2:
                {
                    WallpaperSaveViewModel viewModel = (WallpaperSaveViewModel) receiver;
                    // Title and first row format the same user-themes title into two different
                    // templates, so each gets its own one-element argument array.
                    StyledArg[] args = new StyledArg[1];
                    StyledArg[] titleArgs = new StyledArg[1];
                    BottomSheetBuilder sheet = (BottomSheetBuilder) o;
                    Context context = sheet.context;
                    CharSequence text = context.getText(R.string.pref_user_themes_title);
                    titleArgs[0] = new StyledArg(3, text);
                    sheet.setTitle(StyledStrings.format(context,
                            R.string.wallpaper_cant_be_saved_dialog_title, titleArgs), null);
                    // Each row key is a fresh Object, so no two rows ever share a key.
                    Object key = new Object();
                    CharSequence text1 = context.getText(R.string.pref_user_themes_title);
                    args[0] = new StyledArg(3, text1);
                    // Row saying the wallpaper is not saved to user themes. It has no tap action
                    // and uses the floppy-disk icon.
                    BottomSheetBuilder.addRow(sheet, key,
                            StyledStrings.format(context,
                            R.string.wallpaper_unavailable_dialog_not_saved_title, args), null,
                            sheet.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    // How-to-fix row. Its styled fix text sits under the heading, and tapping runs
                    // IndexedAction 10.
                    BottomSheetBuilder.addRow(sheet, new Object(),
                            context.getText(R.string.theme_share_error_how_to_fix),
                            BottomSheetBuilder.styledText(sheet,
                            context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6),
                            sheet.icon(R.drawable.ic_ip_act_search), new IndexedAction(10), false, 976);
                    // Positive button applies the theme without saving through a LaunchAction
                    // bound to this view model. The negative button only goes back.
                    BottomSheetBuilder.setPositiveButton(sheet,
                            context.getText(R.string.wallpaper_cant_be_saved_dialog_apply_without_saving),
                            null, new LaunchAction(viewModel, null, 11), 6);
                    BottomSheetBuilder.setNegativeButton(sheet,
                            context.getText(R.string.button_go_back), null, 6);
                    return unit;
                }
            case 3:
                {
                    WallpaperPickerViewModel viewModel = (WallpaperPickerViewModel) receiver;
                    StyledArg[] args = new StyledArg[1];
                    BottomSheetBuilder sheet = (BottomSheetBuilder) o;
                    Context context = sheet.context;
                    // Same sheet layout as branch 2, but with a plain title, an extra first row on
                    // the wallpaper limitation, IndexedAction 11 on the fix row and a
                    // select-new-wallpaper positive action.
                    sheet.setTitle(context.getText(R.string.wallpaper_unavailable_dialog_title),
                            null);
                    BottomSheetBuilder.addRow(sheet, new Object(),
                            context.getText(R.string.wallpaper_unavailable_dialog_wallpaper_limitation_title),
                            null, sheet.icon(R.drawable.ic_ip_act_eye_crossed), null, false, 884);
                    Object key = new Object();
                    CharSequence text = context.getText(R.string.pref_user_themes_title);
                    args[0] = new StyledArg(3, text);
                    BottomSheetBuilder.addRow(sheet, key,
                            StyledStrings.format(context,
                            R.string.wallpaper_unavailable_dialog_not_saved_title, args), null,
                            sheet.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    BottomSheetBuilder.addRow(sheet, new Object(),
                            context.getText(R.string.theme_share_error_how_to_fix),
                            BottomSheetBuilder.styledText(sheet,
                            context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6),
                            sheet.icon(R.drawable.ic_ip_act_search), new IndexedAction(11), false, 976);
                    BottomSheetBuilder.setPositiveButton(sheet,
                            context.getText(R.string.wallpaper_unavailable_dialog_select_new_wallpaper),
                            null, new LaunchAction(viewModel, null, 12), 6);
                    BottomSheetBuilder.setNegativeButton(sheet, context.getText(R.string.button_close),
                            null, 6);
                    return unit;
                }
            case 4:
                {
                    ThemeImportViewModel viewModel = (ThemeImportViewModel) receiver;
                    AlertDialogBuilder dialog = (AlertDialogBuilder) o;
                    Context context = dialog.context;
                    // Message combines the import-failed title with the newer-app-version cause.
                    AlertDialogBuilder.setMessage(dialog,
                            TextHelpers.titledCause(context, R.string.theme_import_failed_title, dialog,
                            R.string.theme_import_failed_cause_newer_app_version), 6);
                    // Positive button runs a suspend action on the view model. The negative button
                    // uses the builder's default.
                    AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.update_prompt_positive), null,
                            false, false, null, new SuspendAction(viewModel, null, 19), 62);
                    AlertDialogBuilder.setDefaultNegativeButton(dialog);
                    return unit;
                }
            case 5:
                {
                    ShareError error = (ShareError) receiver;
                    BottomSheetBuilder sheet = (BottomSheetBuilder) o;
                    Context context = sheet.context;
                    sheet.setTitle(context.getText(R.string.theme_share_error_dialog_title),
                            null);
                    Object key = new Object();
                    CharSequence message = error.message;
                    int fixIcon = error.fixIcon;
                    // First row shows the error's message and details under an alert icon.
                    BottomSheetBuilder.addRow(sheet, key, message, error.details,
                            sheet.icon(R.drawable.ic_ip_act_alert), null, false, 880);
                    String fixUrl = error.fixUrl;
                    // With a fix URL, the fix row gets styled text and opens that URL when tapped.
                    // Without one, the row shows plain fix text and has no action. The error's fix
                    // icon is used in both cases.
                    if (fixUrl != null) {
                        BottomSheetBuilder.addRow(sheet, new Object(),
                                context.getText(R.string.theme_share_error_how_to_fix),
                                BottomSheetBuilder.styledText(sheet, error.fixText, null, 6),
                                sheet.icon(fixIcon), new UrlAction(fixUrl, 4),
                                false, 976);
                    } else {
                        BottomSheetBuilder.addRow(sheet, new Object(),
                                context.getText(R.string.theme_share_error_how_to_fix), error.fixText,
                                sheet.icon(fixIcon), null, false, 880);
                    }
                    // Close is the only button.
                    BottomSheetBuilder.setPositiveButton(sheet, context.getText(R.string.button_close), null,
                            null, 14);
                    return unit;
                }
            case 6:
                {
                    CommunityThemesViewModel viewModel = (CommunityThemesViewModel) receiver;
                    StyledArg[] args = new StyledArg[1];
                    BottomSheetBuilder sheet = (BottomSheetBuilder) o;
                    Context context = sheet.context;
                    sheet.setTitle(context.getText(R.string.pref_community_themes_title),
                            null);
                    BottomSheetBuilder.setMessage(sheet,
                            context.getText(R.string.community_themes_dialog_message), false, 14);
                    // Compact mode is turned off before the action rows are added.
                    sheet.compact = false;
                    BottomSheetBuilder.addAction(sheet, new Object(),
                            context.getText(R.string.community_themes_dialog_browse_community_title),
                            context.getText(R.string.community_themes_dialog_browse_community_description),
                            sheet.icon(R.drawable.ic_ip_cat_social_media), new IndexedAction(12), 464);
                    // Share and import both call back into the view model through CommunityAction
                    // with indices 0 and 1. Browse and help use IndexedAction 12 and 13 instead.
                    BottomSheetBuilder.addAction(sheet, new Object(),
                            context.getText(R.string.community_themes_dialog_share_title),
                            context.getText(R.string.community_themes_dialog_share_description),
                            sheet.icon(R.drawable.ic_ip_act_share), new CommunityAction(viewModel, 0),
                            464);
                    Object key = new Object();
                    CharSequence text = context.getText(R.string.community_themes_dialog_import_title);
                    // getString returns plain text without resource styling, unlike the getText
                    // calls around it, before the text is wrapped as the format argument.
                    String string = context.getString(R.string.pref_user_themes_title);
                    args[0] = new StyledArg(3, string);
                    BottomSheetBuilder.addAction(sheet, key, text,
                            StyledStrings.format(context,
                            R.string.community_themes_dialog_import_description, args),
                            sheet.icon(R.drawable.ic_ip_act_download),
                            new CommunityAction(viewModel, 1), 448);
                    // Help goes in as a footer action, so it is placed apart from the three main
                    // actions.
                    BottomSheetBuilder.addFooterAction(sheet, new Object(),
                            context.getText(R.string.header_need_help),
                            context.getText(R.string.community_themes_dialog_help_description),
                            sheet.icon(R.drawable.ic_ip_act_help), new IndexedAction(13), 464);
                    return unit;
                }
            case 7:
                {
                    ShortcutUpdateRequest request = (ShortcutUpdateRequest) receiver;
                    // Syncs stored shortcut rows for each requested package and user with the live
                    // shortcut list. Updates and additions go to changes.put, and deletions go to
                    // changes.remove.
                    ShortcutEntityFactory entityFactory = (ShortcutEntityFactory) request.entityFactory;
                    ChangeCollector changes = (ChangeCollector) o;
                    Logger logger = Logs.SHORTCUTS;
                    Set set = (Set) request.packages;
                    ShortcutSource shortcutSource = (ShortcutSource) request.shortcutSource;
                    ShortcutDao dao = (ShortcutDao) request.database;
                    logger.log("updatingShortcuts of packages: " + set);
                    UserProfilesImpl userProfiles = (UserProfilesImpl) request.userProfiles;
                    // The quiet-mode checker is fetched once and reused for every package in the
                    // loop.
                    QuietModeChecker quietModeChecker = userProfiles.quietModeChecker();
                    for (PackageUserKey packageKey : (Set<PackageUserKey>) set) {
                        long userSerial = packageKey.userSerial;
                        String packageName = packageKey.packageName;
                        // The lookup can return null for a serial with no matching profile. That
                        // case is handled below.
                        UserHandle handle = userProfiles.userHandleFor(userSerial);
                        Collection storedShortcuts;
                        try {
                            // Stored rows are read inside a database transaction. On SQLException
                            // the error is reported and the null result skips only this package.
                            storedShortcuts = (List) DbUtils.transaction(dao.db, true, false,
                                    new ShortcutQuery(packageName, userSerial, 4));
                        } catch (SQLException e) {
                            ErrorReporter.report(e);
                            storedShortcuts = null;
                        }
                        if (storedShortcuts == null) {
                            continue;
                        }
                        Collection currentShortcuts;
                        // Without a user handle for the serial, the live list is the empty
                        // collection. All stored rows for that package then become removals,
                        // unless the guard below skips that package first.
                        if (handle != null) {
                            LauncherShortcutSource launcherSource = (LauncherShortcutSource) shortcutSource;
                            currentShortcuts = LauncherShortcutSource.queryShortcuts(launcherSource,
                                    launcherSource.launcherApps, packageName, handle, null, 24);
                        } else {
                            currentShortcuts = selectedApps;
                        }
                        // An empty result is not trusted without host permission or while the profile is paused
                        if (currentShortcuts.isEmpty() && (!((LauncherShortcutSource) shortcutSource).hasShortcutHostPermission()
                                || quietModeChecker.isQuietModeEnabled(handle))) {
                            continue;
                        }
                        // Mutable copy of the live list. Each stored row removes its match from
                        // it, so whatever remains afterwards is a shortcut with no stored row.
                        ArrayList list = new ArrayList<>(currentShortcuts);
                        // Every stored row scans the whole live list, so the work grows with
                        // stored count times live count.
                        for (ShortcutInfoWrapper stored : (Collection<ShortcutInfoWrapper>) storedShortcuts) {
                            int size = list.size();
                            int matchIndex = -1;
                            int position = 0;
                            int counter = 0;
                            while (position < size) {
                                Object item = list.get(position);
                                position++;
                                int next = counter + 1;
                                // Guards the index against int overflow before it is recorded as a
                                // match position.
                                if (counter < 0) {
                                    IndexChecks.throwIndexOverflow();
                                    throw null;
                                }
                                ShortcutInfoWrapper current = (ShortcutInfoWrapper) item;
                                if (Equality.areEqual(stored.getId(),
                                        current.getId())) {
                                    // The stored row is rewritten only when icon or rank differs,
                                    // or when the request forces an update. An unchanged match
                                    // still counts as matched.
                                    if (stored.getIcon() != current.getIcon()
                                            || stored.getRank() != current.getRank()
                                            || request.forceUpdate) {
                                        try {
                                            String storedPackage = stored.getPackageName();
                                            String storedId = stored.getId();
                                            long storedUserSerial = stored.getUserSerial();
                                            // Loads the existing entity so that copyState can
                                            // carry its state into the entity rebuilt from the
                                            // live shortcut before it is queued.
                                            ShortcutEntity oldEntity = (ShortcutEntity) DbUtils.transaction(dao.db,
                                                    true, false,
                                                    new QueryBlock(storedPackage, storedId, storedUserSerial, dao, 6));
                                            if (oldEntity != null) {
                                                ShortcutEntity newEntity = ShortcutEntityFactory.create(entityFactory,
                                                        current, 8);
                                                entityFactory.copyState(oldEntity, newEntity);
                                                changes.put(newEntity);
                                            } else {
                                                // A missing entity is reported and not rebuilt, but
                                                // the live shortcut still counts as matched below.
                                                ErrorReporter.report(new IllegalStateException("oldShortcutEntity is null"));
                                            }
                                        } catch (SQLException e) {
                                            ErrorReporter.report(e);
                                        }
                                    }
                                    // Holds the last matching position. Example: live [A, B, A]
                                    // and stored A give matchIndex 2 and leave [A, B]. Stored B
                                    // then removes B, and the leftover A is queued as an addition.
                                    matchIndex = counter;
                                }
                                counter = next;
                            }
                            // Exactly one live entry is removed per stored row. A stored row with
                            // no match is deleted instead.
                            if (matchIndex >= 0) {
                                list.remove(matchIndex);
                            } else {
                                // The stored shortcut no longer exists
                                try {
                                    String storedPackage = stored.getPackageName();
                                    String storedId = stored.getId();
                                    long storedUserSerial = stored.getUserSerial();
                                    // Looks up the row's database id. Null means no row was found,
                                    // so no removal is queued.
                                    Integer integer = (Integer) DbUtils.transaction(dao.db, true,
                                            false, new QueryBlock(5, storedUserSerial, storedPackage, storedId));
                                    if (integer != null) {
                                        int intValue = integer;
                                        changes.remove(new EntityRemoval(intValue, 2));
                                    }
                                } catch (SQLException e) {
                                    ErrorReporter.report(e);
                                }
                            }
                        }
                        if (!list.isEmpty()) {
                            Logs.SHORTCUTS.log("added: %s", list);
                            int size = list.size();
                            int i = 0;
                            while (i < size) {
                                Object item = list.get(i);
                                i++;
                                ShortcutInfoWrapper added = (ShortcutInfoWrapper) item;
                                // Each addition is created on its own, and any Exception is
                                // reported so the remaining additions still go through.
                                try {
                                    changes.put(ShortcutEntityFactory.create(entityFactory, added,
                                            12));
                                } catch (Exception e) {
                                    ErrorReporter.report(e);
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 8:
                {
                    OptionalUpdateTip tip = (OptionalUpdateTip) receiver;
                    TipCard card = (TipCard) o;
                    PreferenceProperty dismissedVersionPref = tip.dismissedVersionPref;
                    KProperty property = OptionalUpdateTip.$$delegatedProperties[0];
                    // Stores a fixed value into the dismissed-version preference before the
                    // dismissal is logged.
                    dismissedVersionPref.set(1627);
                    Analytics.log(EventTracker.Companion, "clicked_optional_update_tip_dismissed");
                    return Boolean.TRUE;
                }
            case 9:
                {
                    UsageBreakerSurveyTip tip = (UsageBreakerSurveyTip) receiver;
                    TipCard card = (TipCard) o;
                    PreferenceProperty surveyShownPref = tip.surveyShownPref;
                    KProperty property = UsageBreakerSurveyTip.$$delegatedProperties[0];
                    Boolean shown = Boolean.TRUE;
                    // The shown flag is written before the tip is hidden and navigation to the
                    // survey starts.
                    surveyShownPref.set(shown);
                    tip.visible = false;
                    tip.navigator.navigate(Destination.USAGE_BREAKER_SURVEY, tip);
                    return shown;
                }
            case 10:
                {
                    UsageBreakerViewModel viewModel = (UsageBreakerViewModel) receiver;
                    BottomSheetBuilder sheet = (BottomSheetBuilder) o;
                    Context context = sheet.context;
                    BottomSheetBuilder.setAnalyticsTag(6, sheet, "usage_breaker");
                    // When the feature is disabled, selectedApps stays empty, so the summary
                    // reports zero apps without listing names.
                    boolean enabled = ((UsageBreakerFeature) viewModel.feature)
                            .getState().enabled;
                    if (enabled) {
                        selectedApps = viewModel.leisureApps;
                    }
                    Object[] os = new Object[1];
                    int size = selectedApps.size();
                    Resources resources = context.getResources();
                    os[0] = size;
                    String quantityString = resources.getQuantityString(R.plurals.select_apps, size, os);
                    // Worked example: with three leisure apps, the plural string for 3 is joined
                    // by a colon to their joined labels, and that is joined by a middot to the
                    // description. With none, only the plural for 0 joins the description.
                    String s = TextJoiner.join(context, R.string.concatenation_middot,
                            0, 0,
                            !selectedApps.isEmpty()
                            ? TextJoiner.join(context, R.string.concatenation_colon,
                            0, 0, quantityString,
                            AppNames.joinLabels((Iterable) selectedApps, 4,
                            null, new LabelMapper(16)), 6) : quantityString,
                            context.getText(R.string.select_leisure_apps_description), 6);
                    // The sheet opens at full height and skips the collapsed state.
                    sheet.fullHeight = true;
                    sheet.skipCollapsed = true;
                    sheet.setTitle(context.getText(R.string.usage_breaker), null);
                    BottomSheetBuilder.setVideo(sheet,
                            VideoSource.fromUrl("https://videos.app.example/usage_breaker_preview.mpd"),
                            viewModel.videoPlayer);
                    sheet.setDescriptionWithLink(context.getText(R.string.usage_breaker_description),
                            "https://help.app.example/article/181-usage-breaker");
                    // Unlike the other rows, this row is keyed by a fixed string, and its action
                    // receives the enabled flag read above.
                    BottomSheetBuilder.addAction(sheet, "leisure_apps",
                            context.getText(R.string.select_leisure_apps), s,
                            sheet.icon(R.drawable.ic_ip_act_check_circle),
                            new LeisureAppsAction(enabled, viewModel, 2), 464);
                    // The toggle is given the toggling state and whether a setup is pending.
                    sheet.addFeatureToggle(viewModel.feature, viewModel.toggling,
                            viewModel.pendingSetup != null, null, new ToggleTask(viewModel, null, 1));
                    return unit;
                }
            case 11:
                {
                    DataRequestViewModel viewModel = (DataRequestViewModel) receiver;
                    AlertDialogBuilder dialog = (AlertDialogBuilder) o;
                    dialog.setTitle(dialog.context.getText(R.string.analytics_request_data));
                    // The content loader is attached before the dialog is switched to its progress
                    // state.
                    dialog.setContentLoader(new LoadTask(viewModel, null, 7));
                    dialog.showProgress();
                    return unit;
                }
            case 12:
                {
                    SettingsHost host = (SettingsHost) receiver;
                    NavGraphBuilder graph = (NavGraphBuilder) o;
                    SettingsRoute route = SettingsRoute.INSTANCE;
                    Map destinations = graph.destinations;
                    // LinkedHashMap keeps insertion order, so the main route is always the first
                    // entry in the nested graph.
                    Map map = new LinkedHashMap<>();
                    SettingsMainRoute mainRoute = SettingsMainRoute.INSTANCE;
                    ScreenBuilder screen = new ScreenBuilder();
                    screen.content = new HostContent(host, null, 25);
                    screen.transition = new HostTransition(host, null, 15);
                    ComposableContent content = screen.content;
                    SingleArgFunction transition = screen.transition;
                    map.put(mainRoute, new ScreenEntry(content, transition));
                    SettingsDetailRoute detailRoute = SettingsDetailRoute.INSTANCE;
                    ScreenBuilder detailScreen = new ScreenBuilder();
                    // The detail screen gets fixed content and leaves its transition at whatever
                    // ScreenBuilder sets by default.
                    detailScreen.content = new StaticContent(2, 9, null);
                    ComposableContent detailContent = detailScreen.content;
                    SingleArgFunction detailTransition = detailScreen.transition;
                    map.put(detailRoute, new ScreenEntry(detailContent, detailTransition));
                    Map readOnlyMap = MapUtils.readOnly(map);
                    // Map.put replaces any earlier graph registered under the same route key.
                    destinations.put(route, new NestedGraph(null, null, readOnlyMap));
                    return unit;
                }
            case 13:
                {
                    SetupHost host = (SetupHost) receiver;
                    NavGraphBuilder graph = (NavGraphBuilder) o;
                    SetupRoute route = SetupRoute.INSTANCE;
                    Map destinations = graph.destinations;
                    Map map = new LinkedHashMap<>();
                    SetupMainRoute mainRoute = SetupMainRoute.INSTANCE;
                    ScreenBuilder screen = new ScreenBuilder();
                    // Mirrors branch 12 with the setup routes and different content and transition
                    // indices.
                    screen.content = new HostContent(host, null, 26);
                    screen.transition = new HostTransition(host, null, 16);
                    ComposableContent content = screen.content;
                    SingleArgFunction transition = screen.transition;
                    map.put(mainRoute, new ScreenEntry(content, transition));
                    SetupDetailRoute detailRoute = SetupDetailRoute.INSTANCE;
                    ScreenBuilder detailScreen = new ScreenBuilder();
                    detailScreen.content = new StaticContent(2, 10, null);
                    ComposableContent detailContent = detailScreen.content;
                    SingleArgFunction detailTransition = detailScreen.transition;
                    map.put(detailRoute, new ScreenEntry(detailContent, detailTransition));
                    Map readOnlyMap = MapUtils.readOnly(map);
                    destinations.put(route, new NestedGraph(null, null, readOnlyMap));
                    return unit;
                }
            case 14:
                {
                    DesktopItemView itemView = (DesktopItemView) receiver;
                    ItemPopup popup = (ItemPopup) o;
                    ImageView view = itemView.iconView;
                    PopupAnimation animation = PopupAnimator.DEFAULT;
                    // The popup is anchored to the item's icon view.
                    popup.anchor = new ViewAnchor(view);
                    PopupAnimator.setOpen(popup, false);
                    HapticFeedback.perform(popup);
                    // The dismiss callback keeps a reference to the item view.
                    popup.onDismiss = new DismissCallback(4, itemView);
                    return unit;
                }
            case 15:
                {
                    SearchSuggestion suggestion = (SearchSuggestion) receiver;
                    String s = (String) o;
                    // A null suggestion leaves result true. Otherwise Locale.ROOT makes the
                    // comparison ignore case without locale-specific rules. Example: "Cats"
                    // against "cats" returns false.
                    if (suggestion != null) {
                        Locale locale = Locale.ROOT;
                        if (s.toLowerCase(locale).equals(suggestion.query.toLowerCase(locale))) {
                            result = false;
                        }
                    }
                    return result;
                }
            case 16:
                {
                    SearchEngine engine = (SearchEngine) receiver;
                    String s = (String) o;
                    Object[] os = new Object[1];
                    String urlTemplate = engine.urlTemplate;
                    // The normalized query is percent-encoded and then placed into the engine's
                    // format template. Example: if normalizing leaves "a b" as is, the template
                    // receives "a%20b".
                    os[0] = Uri.encode(QueryNormalizer.normalize(s).toString());
                    String url = String.format(urlTemplate, Arrays.copyOf(os, 1));
                    // The suggestion keeps the raw query, not the encoded one.
                    return new SearchSuggestion(s, url);
                }
            case 17:
                {
                    WebSuggestionsViewModel viewModel = (WebSuggestionsViewModel) receiver;
                    Object[] os = new Object[1];
                    AlertDialogBuilder dialog = (AlertDialogBuilder) o;
                    // Shield icon, then a title formatted with the feature's name.
                    AlertDialogBuilder.setIcon(dialog, R.drawable.ic_ip_act_shield, 6);
                    Context context = dialog.context;
                    os[0] = context.getString(R.string.web_search_suggestions);
                    dialog.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, os));
                    AlertDialogBuilder.setMessage(dialog,
                            context.getText(R.string.web_suggestions_data_usage_disclaimer), 6);
                    // Okay starts the view model's launch action. Cancel adds no action.
                    AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, true,
                            false, null, new LaunchAction(viewModel, null, 14), 58);
                    AlertDialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_cancel), false, null, 14);
                    return unit;
                }
            case 18:
                {
                    WebSuggestionSettings settings = (WebSuggestionSettings) receiver;
                    BottomSheetBuilder sheet = (BottomSheetBuilder) o;
                    Context context = sheet.context;
                    sheet.setTitle(context.getText(R.string.web_search_suggestions), null);
                    BottomSheetBuilder.setMessage(sheet,
                            context.getText(R.string.web_search_suggestions_description_sentence), false,
                            14);
                    PreferenceProperty selectedEnginePref = settings.selectedEnginePref;
                    KProperty property = WebSuggestionSettings.$$delegatedProperties[0];
                    // Reads the selected engine id once, so every option is compared against the
                    // same value.
                    int intValue = ((Number) selectedEnginePref.get()).intValue();
                    ListIterator iterator = settings.engineList.entries.listIterator(0);
                    while (true) {
                        EntryIterator entries = (EntryIterator) iterator;
                        if (!entries.hasNext()) {
                            break;
                        }
                        SearchEngine engine = (SearchEngine) entries.next();
                        Integer id = engine.id;
                        CharSequence text = context.getText(engine.nameRes);
                        int iconRes = engine.iconRes;
                        int iconTint = engine.iconTint;
                        // engine.id is unboxed against the int, so options are compared by value.
                        // The one matching engine is marked selected.
                        BottomSheetBuilder.addOption(sheet, id, text, null,
                                new TintedIcon(iconRes, iconTint, null), null, null,
                                engine.id == intValue, false, null, null, 948);
                    }
                    // A single listener handles whichever option the user picks.
                    BottomSheetBuilder.setOnOptionSelected(sheet, new OptionListener(13, settings));
                    return unit;
                }
            case 19:
                {
                    // The receiver must be the system-component-unavailable subtype, but
                    // afterwards it is only used through the base type's detail message.
                    WidgetRestoreException exception = (WidgetRestoreException.SystemComponentUnavailable) receiver;
                    AlertDialogBuilder dialog = (AlertDialogBuilder) o;
                    AlertDialogBuilder.setAnalyticsTag(dialog, "widget_restore_failed_system_unavailable");
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.backup_widget_failed_to_restore));
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Message order is restart advice, then the optional detail, then the contact
                    // text, with a blank line between parts.
                    builder.append(context.getText(R.string.please_restart_and_try_again));
                    builder.append("\n\n");
                    String detailMessage = exception.detailMessage;
                    if (detailMessage != null) {
                        // The span covers only the appended detail. Example: a 30-character prefix
                        // and a 12-character detail give a monospace span from 30 to 42.
                        int length = builder.length();
                        builder.append(detailMessage);
                        if (Fonts.monospaceAvailable) {
                            Typeface typeface = Typeface.MONOSPACE;
                            builder.setSpan(MonospaceSpans.create(), length,
                                    detailMessage.length() + length, 17);
                        }
                        // The spacer is added only after a detail, so the contact text always
                        // follows a single blank line.
                        builder.append("\n\n");
                    }
                    builder.append(context.getText(R.string.purchase_failed_contact_developer));
                    AlertDialogBuilder.setMessage(dialog, builder, 6);
                    // The positive button runs a restart task. The negative button defers without
                    // an action.
                    AlertDialogBuilder.setPositiveButton(dialog, context.getText(R.string.pref_restart_launcher), null,
                            false, false, null,
                            new dralalio.launcher.backup.widgets.RestartTask(3, null), 62);
                    AlertDialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_maybe_later), false,
                            null, 14);
                    return unit;
                }
            default:
                {
                    ChangeListener listener = (ChangeListener) receiver;
                    // True when the weak reference still points at this listener. A cleared
                    // reference yields null, which fails the test unless the listener itself is
                    // null.
                    return Equality.areEqual(((WeakReference) o).get(), listener);
                }
        }
    }
}
