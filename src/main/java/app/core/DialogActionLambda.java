/*
 * Packs many small callbacks into one ActionFunction. The constructor captures a branch number and
 * two objects, and invoke casts those objects and its own argument to the types that branch
 * expects, then runs it. The branches fall into groups: Room writes and queries run on a
 * SQLiteConnection argument, dialog branches fill a HelpDialogSection or DialogBuilder argument,
 * drawing branches paint onto a ContentDrawer or DrawTarget, and the rest update selection, job,
 * task or icon state. Most branches return UnitValue.INSTANCE, while the id-returning inserts, the
 * count query and the two scan predicates return their own value.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.RoomRawQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlinx.coroutines.Job;
import kotlinx.serialization.SerializationException;

/**
 * All three fields are final, so a given instance always runs the same branch with the same
 * captured objects, however many times invoke is called.
 */
public final class DialogActionLambda implements ActionFunction {
    /**
     * Branch selector read by the switch in invoke. Values 0 to 28 pick a named case, and any
     * other value falls through to the default list insert.
     */
    public final int label;
    /**
     * First captured object. Its type depends on label: a DAO for the database branches, a
     * ResultSink for branch 0, a text for branch 2, and so on.
     */
    public final Object value;
    /**
     * Second captured object, usually the entity, list or host the branch acts on. It is cast
     * without a check, so a type that does not match label throws ClassCastException from invoke.
     */
    public final Object host;

    /**
     * Stores the arguments as given. No type check happens until invoke casts them.
     */
    public DialogActionLambda(int i, Object obj, Object obj2) {
        this.label = i;
        this.value = obj;
        this.host = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try, so any throwable, checked exceptions from the parser
        // or DAO calls included, reaches the catch and is rethrown as it is.
        try {
            // text stays null unless branch 21 gets a color. result is written only by branches 20
            // and 21.
            String text = null;
            Object result = null;
            // i starts at 0. It is the count fallback in branch 11 and the match flag in branches
            // 17 and 18.
            int i = 0;
            switch (this.label) {
                case 0: {
                    // Hands the captured clear action to the sink. The invoke argument is ignored
                    // here.
                    ResultSink resultSink = (ResultSink) this.value;
                    ClearAction clearAction = (ClearAction) this.host;
                    resultSink.onResult(clearAction);
                    break;
                }
                case 1: {
                    RecordDao recordDao = (RecordDao) this.value;
                    RecordEntity record = (RecordEntity) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Inserts one record through the DAO's insert adapter, using the connection
                    // passed to invoke rather than opening one.
                    recordDao.insertAdapter.insert(connection, record);
                    break;
                }
                case 2: {
                    // The captured text becomes the only format argument of the join-initiative
                    // prompt.
                    Object[] promptArgs = {(CharSequence) this.value};
                    DialogFactory dialogFactory = (DialogFactory) this.host;
                    HelpDialogSection section = (HelpDialogSection) obj;
                    Context context = section.context;
                    section.setTitle(context.getText(R.string.digital_wellbeing_initiative), null);
                    section.iconRes = R.drawable.ic_ip_act_sapling;
                    section.cancelable = true;
                    section.positiveDismisses = true;
                    HelpDialogSection.setTextWithArgs(section, context.getString(R.string.wellbeing_feature_join_initiative_prompt, promptArgs), false, 14);
                    section.addLink(context.getText(R.string.wellbeing_initiative_v2_overall_goal), "https://help.app.example/article/120-digital-wellbeing-initiative");
                    DialogFactory.showHeader(section);
                    DialogFactory.showFooter(section);
                    // Both buttons get an InitiativeChoiceAction on the same captured factory. The
                    // two actions differ only in the last constructor argument, 0 for the accept
                    // button and 1 for the decline button.
                    HelpDialogSection.setPrimaryButton(section, context.getText(R.string.button_count_me_in), null, new InitiativeChoiceAction(dialogFactory, null, 0), 6);
                    HelpDialogSection.setSecondaryButton(section, context.getText(R.string.button_no_thanks), new InitiativeChoiceAction(dialogFactory, null, 1), 2);
                    break;
                }
                case 3: {
                    Object[] descriptionArgs = new Object[1];
                    Object[] quoteArgs = new Object[1];
                    AppListItem item = (AppListItem) this.value;
                    IconVoteHost voteHost = (IconVoteHost) this.host;
                    HelpDialogSection section = (HelpDialogSection) obj;
                    // Names this dialog section with a fixed tag before any content is added.
                    section.tag = "confirm_individual_vote";
                    Context context = section.context;
                    section.setTitle(context.getText(R.string.confirm_choice_dialog_title), null);
                    quoteArgs[0] = item.label;
                    // The item label is first wrapped by the quotation-marks string, and that
                    // quoted text then fills the single slot of the description string.
                    descriptionArgs[0] = context.getString(R.string.quotation_marks, quoteArgs);
                    HelpDialogSection.setTextWithArgs(section, context.getString(R.string.confirm_choice_dialog_description, descriptionArgs), false, 14);
                    // The two options share the same item and host. They differ only in the option
                    // id and in the final VoteOptionAction index, 0 for the default option and 1
                    // for the option labelled by R.string.anycons.
                    HelpDialogSection.addOption(section, 0, context.getText(R.string.option_default), null, new VoteOptionAction(voteHost, item, null, 0), null, false, 884);
                    HelpDialogSection.addOption(section, 1, context.getText(R.string.anycons), null, new VoteOptionAction(voteHost, item, null, 1), null, false, 884);
                    // The confirm button gets no action object, unlike the two options above.
                    HelpDialogSection.setPrimaryButton(section, context.getText(R.string.button_confirm), null, null, 14);
                    HelpDialogSection.setSecondaryButton(section, context.getText(R.string.button_go_back), null, 6);
                    break;
                }
                case 4: {
                    DrawCommand command = (DrawCommand) this.value;
                    Rect bounds = (Rect) this.host;
                    // Draws the command's source into the captured bounds on the target passed in
                    // as the argument.
                    DrawTarget.draw((DrawTarget) obj, command.source, bounds, 4);
                    break;
                }
                case 5: {
                    RowDao appDao = (RowDao) this.value;
                    AppEntity app = (AppEntity) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Returns the id produced by insertAndReturnId instead of Unit, so callers of
                    // this branch receive it.
                    return appDao.insertAdapter.insertAndReturnId(connection, app);
                }
                case 6: {
                    RowDao appDao = (RowDao) this.value;
                    AppDetailEntity detail = (AppDetailEntity) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Passes the detail entity to the DAO's secondary adapter, not its insert
                    // adapter.
                    appDao.secondaryAdapter.handle(connection, detail);
                    break;
                }
                case 7: {
                    RowDao appDao = (RowDao) this.value;
                    ArrayList apps = (ArrayList) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Inserts the whole captured list in one adapter call.
                    appDao.insertAdapter.insert(connection, apps);
                    break;
                }
                case 8: {
                    EntryDao entryDao = (EntryDao) this.value;
                    Collection entries = (Collection) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // The cast to Iterable makes the call take the adapter's Iterable form with
                    // the whole collection.
                    entryDao.insertAdapter.insert(connection, (Iterable) entries);
                    break;
                }
                case 9: {
                    EntryDao entryDao = (EntryDao) this.value;
                    Entry entry = (Entry) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Returns the id from the secondary adapter's insert, like branch 5 does for
                    // apps.
                    return entryDao.secondaryAdapter.insertAndReturnId(connection, entry);
                }
                case 10: {
                    IconRestoreTask task = (IconRestoreTask) this.value;
                    String iconPackId = (String) this.host;
                    EntityWriter writer = (EntityWriter) obj;
                    // Kept in a local so the two loops below can compare each pass against
                    // ONLY_REFRESH.
                    IconRestoreMode refreshOnly = IconRestoreMode.ONLY_REFRESH;
                    IconRestoreMode mode = (IconRestoreMode) task.mode;
                    Database database = (Database) task.database;
                    // Stored icon mappings by item key; only loaded when icons are to be restored
                    Map mappings;
                    // In every mode except ONLY_REFRESH and the two IA modes, the map stays empty.
                    // Each lookup below then yields null, and any custom icon id is cleared.
                    if (mode != IconRestoreMode.IA_AUTOCORRECT_AND_RESTORE
                            && mode != IconRestoreMode.IA_AUTO_RESTORE) {
                        mappings = kotlin.collections.MapsKt.emptyMap();
                    } else {
                        IndexDao mappingDao = database.indexDao();
                        AnyconsIconPack iconPack = null;
                        try {
                            // If the id does not parse, iconPack stays null and the id is queried
                            // as given.
                            iconPack = AnyconsIdParser.parse(iconPackId);
                        } catch (SerializationException e) {
                            // not an Anycons id; looked up as given below
                        }
                        Iterable stored;
                        if (iconPack != null) {
                            AnyconsStyle style = iconPack.style;
                            // A parsed pack is queried by its style's serialized form placed
                            // between the fixed prefix and a trailing %, using MappingQueryLambda
                            // branch 3. Any other id goes unchanged to branch 4.
                            String pattern = "~nld." + style.getSerialized() + ".%";
                            stored = (List) DBUtil.performBlocking(mappingDao.db,
                                    true, false, new MappingQueryLambda(pattern, 3));
                        } else {
                            stored = (List) DBUtil.performBlocking(mappingDao.db,
                                    true, false, new MappingQueryLambda(iconPackId, 4));
                        }
                        // Capacity comes from the result size, or 10 when sizeOrDefault supplies
                        // its default, and is then raised to at least 16. For example, 5 stored
                        // mappings give the larger of capacityFor(5) and 16.
                        int capacity = MapUtil.capacityFor(CollectionCapacity.sizeOrDefault(stored, 10));
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        mappings = new LinkedHashMap<>(initialCapacity);
                        // The map is keyed by itemKey, so a later mapping with the same key
                        // replaces an earlier one.
                        for (Object mapping : stored) {
                            mappings.put(((IconMapping) mapping).itemKey, mapping);
                        }
                    }
                    // Loads every app row. The app icon cache is invalidated before any row is
                    // rewritten.
                    AppEntity[] apps = database.rowDao().loadAll();
                    ((AppIconCache) task.appIconCache).invalidate();
                    for (AppEntity app : apps) {
                        if (mode != refreshOnly) {
                            // Apps are looked up with 0 as the second ItemKey field, and shortcuts
                            // below with 2, so both share one map.
                            IconMapping mapping = (IconMapping) mappings.get(new ItemKey(app.id, 0));
                            Long iconId;
                            if (mapping != null) {
                                iconId = mapping.iconId;
                            } else {
                                iconId = null;
                            }
                            // updatedCount grows only when a different, non-null id is assigned.
                            // For example, old 7 and new 9 counts one, old 7 and new null counts
                            // none, and old 9 and new 9 changes nothing.
                            if (!ObjectsUtil.areEqual(app.customIconId, iconId)) {
                                app.customIconId = iconId;
                                if (iconId != null) {
                                    task.updatedCount++;
                                }
                            }
                        }
                        // The stored icon bytes are emptied in every mode, ONLY_REFRESH included,
                        // before the row is written back through the writer.
                        app.icon = new byte[0];
                        writer.updateApp(app);
                    }
                    ListingDao itemDao = database.listingDao();
                    // Fetches all shortcut rows with ItemQueryLambda branch 24. The item icon
                    // cache is then invalidated, the same way as for apps.
                    Iterable items = (List) DBUtil.performBlocking(itemDao.db, true, false,
                            new ItemQueryLambda(itemDao, 24));
                    ((ItemIconCache) task.itemIconCache).invalidate();
                    for (ShortcutEntity item : (Iterable<ShortcutEntity>) items) {
                        if (mode != refreshOnly) {
                            IconMapping mapping = (IconMapping) mappings.get(new ItemKey(item.id, 2));
                            Long iconId;
                            if (mapping != null) {
                                iconId = mapping.iconId;
                            } else {
                                iconId = null;
                            }
                            AppLogger logger = Logs.main;
                            Long oldIconId = item.customIconId;
                            // Logs the old and new id for every shortcut, even when they are
                            // equal.
                            logger.debug(item + ": old=" + oldIconId + " new=" + iconId);
                            if (!ObjectsUtil.areEqual(item.customIconId, iconId)) {
                                item.customIconId = iconId;
                                if (iconId != null) {
                                    task.updatedCount++;
                                }
                            }
                        }
                        // Both the plain and the unbadged icon bytes are emptied before the row is
                        // written back.
                        item.icon = new byte[0];
                        item.iconNotBadged = new byte[0];
                        writer.updateItem(item);
                    }
                    break;
                }
                case 11: {
                    String sql = (String) this.value;
                    RoomRawQuery query = (RoomRawQuery) this.host;
                    // Prepares the caller's SQL on the connection passed in, then applies the raw
                    // query's bindings to the statement.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
                    int count;
                    try {
                        query.getBindingFunction().invoke(statement);
                        // When step returns a row, the first column is read as a long and cast to
                        // int. With no row the count is i, which is still 0.
                        count = statement.step() ? (int) statement.getLong(0) : i;
                    } finally {
                        // Runs in finally, so the statement is closed even when binding or
                        // stepping throws.
                        statement.close();
                    }
                    return count;
                }
                case 12: {
                    SelectionSnapshot snapshot = (SelectionSnapshot) this.value;
                    Dismissible popup = (SelectionPopup) this.host;
                    SelectionModel selection = snapshot.selection;
                    Iterable items = snapshot.items;
                    // Clearing first drops items selected after the snapshot was taken. Each saved
                    // item is then selected again before the mode is reset.
                    selection.clear();
                    for (SelectableItem item : (Iterable<SelectableItem>) items) {
                        selection.select(item, true);
                    }
                    selection.mode = SelectionMode.INITIAL;
                    selection.notifyChanged();
                    // The popup closes only after the restored selection has been announced.
                    popup.dismiss();
                    break;
                }
                case 13: {
                    ShapePath path = (ShapePath) this.value;
                    PaintBrush brush = (PaintBrush) this.host;
                    ContentDrawer drawer = (ContentDrawer) obj;
                    // The existing content is drawn first, so the path is painted on top of it.
                    drawer.drawContent();
                    DrawHelper.drawPath(drawer, path, brush, 0.0F, null, 60);
                    break;
                }
                case 14: {
                    OutlineShape shape = (OutlineShape) this.value;
                    PaintBrush brush = (PaintBrush) this.host;
                    ContentDrawer drawer = (ContentDrawer) obj;
                    drawer.drawContent();
                    // Same order as branch 13, but the path comes from the captured outline shape.
                    DrawHelper.drawPath(drawer, shape.path, brush, 0.0F, null, 60);
                    break;
                }
                case 15: {
                    TaskOwner owner = (TaskOwner) this.value;
                    PendingTask pendingTask = (PendingTask) this.host;
                    ((TaskRegistry) owner.registry).remove(pendingTask);
                    break;
                }
                case 16: {
                    EventQueryFactory queryFactory = (EventQueryFactory) this.value;
                    CalendarSettings settings = (CalendarSettings) this.host;
                    DialogBuilder builder = (DialogBuilder) obj;
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.calendar_dialog_title, builder, R.string.pref_calendar_agenda_launch_tip_short), 6);
                    // The agenda preview layout is bound by an AgendaPreviewBinder over the
                    // captured query factory.
                    builder.setContentView(R.layout.calendar_dialog_content_agenda_preview, new AgendaPreviewBinder(queryFactory, 0));
                    builder.showDivider();
                    // The OK button gets an action holding both the query factory and the calendar
                    // settings.
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null, new AgendaLaunchAction(queryFactory, settings, null, 0), 46);
                    // Sets a callback on the same factory that runs when the dialog closes.
                    builder.setDialogClosedCallback(new CalendarDialogCallback(queryFactory, null, 2));
                    break;
                }
                case 17: {
                    TargetEntry entry = (TargetEntry) this.value;
                    FlagHolder holder = (FlagHolder) this.host;
                    // The holder flag is sticky: once an entry matches, found stays true. The
                    // return value is true only while nothing has matched, which lets a scan stop
                    // at the first hit. For example, found false and matched true sets found to
                    // true and returns false.
                    boolean matched = ((EntryScanner) obj).matchesEntry(entry);
                    if (holder.found || matched) {
                        i = 1;
                    }
                    holder.found = i != 0;
                    return (i ^ 1) != 0;
                }
                case 18: {
                    TargetGroup group = (TargetGroup) this.value;
                    FlagHolder holder = (FlagHolder) this.host;
                    // Same logic as branch 17, but it tests a group instead of a single entry.
                    boolean matched = ((EntryScanner) obj).matchesGroup(group);
                    if (holder.found || matched) {
                        i = 1;
                    }
                    holder.found = i != 0;
                    return (i ^ 1) != 0;
                }
                case 19: {
                    IndexDao mappingDao = (IndexDao) this.value;
                    IconMapping mapping = (IconMapping) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Returns the id from inserting the mapping, as branches 5 and 9 do.
                    return mappingDao.insertAdapter.insertAndReturnId(connection, mapping);
                }
                case 20: {
                    ConsentOrigin origin = (ConsentOrigin) this.value;
                    CategorizationConsentHost consentHost = (CategorizationConsentHost) this.host;
                    Object[] titleArgs = new Object[1];
                    HelpDialogSection section = (HelpDialogSection) obj;
                    Context context = section.context;
                    titleArgs[0] = context.getString(R.string.app_categorization_title);
                    section.setTitle(context.getString(R.string.allow_dialog_title, titleArgs), null);
                    // The origin only decides whether the dialog is built. Both accepted ordinals
                    // produce the same content.
                    int ordinal = origin.ordinal();
                    // Only the first two origins build the dialog. Any other origin ends in
                    // Branches.noMatch, which throws NoWhenBranchMatchedException.
                    if (ordinal != 0 && ordinal != 1) {
                        Branches.noMatch();
                    } else {
                        // Each option gets a new Object as its id, so no two option ids are ever
                        // equal.
                        HelpDialogSection.addOption(section, new Object(), context.getText(R.string.app_categorization_feature_icon_suggestions_title), context.getText(R.string.app_categorization_feature_icon_suggestions_description_2), section.loadIcon(R.drawable.ic_ip_act_suggestion), null, false, 880);
                        HelpDialogSection.addOption(section, new Object(), context.getText(R.string.app_categorization_improving_suggestions), context.getText(R.string.app_categorization_improving_suggestions_description), section.loadIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                        HelpDialogSection.addOption(section, new Object(), context.getString(R.string.app_categorization_notice_privacy), context.getString(R.string.app_categorization_notice_privacy_description_2), section.loadIcon(R.drawable.ic_ip_act_shield), null, false, 1008);
                        HelpDialogSection.setSecondaryButton(section, context.getText(R.string.button_learn_more), new LearnMoreAction(3, 1, null), 2);
                        section.addSeparator();
                        // Adds a smaller trailing note that names the settings path to the
                        // categorization setting, built from four string resources.
                        HelpDialogSection.setTextWithArgs(section, context.getString(R.string.disable_at_any_time, PrefPathFormatter.format(context, R.string.pref_title, R.string.pref_advanced, R.string.pref_privacy_settings, R.string.app_categorization_title)), true, 12);
                        // Continue and Cancel both get a ConsentAction on the captured host. They
                        // differ only in the last constructor argument, 0 for Continue and 1 for
                        // Cancel.
                        HelpDialogSection.setPrimaryButton(section, context.getText(R.string.button_continue), null, new ConsentAction(consentHost, null, 0), 6);
                        ConsentAction cancelAction = new ConsentAction(consentHost, null, 1);
                        HelpDialogSection.setSecondaryButton(section, context.getText(R.string.button_cancel), cancelAction, 2);
                        // Set only on the building path, so this branch returns Unit after a
                        // successful build.
                        result = UnitValue.INSTANCE;
                    }
                    return result;
                }
                case 21: {
                    Integer color = (Integer) this.value;
                    ThemeColorPicker picker = (ThemeColorPicker) this.host;
                    DialogBuilder builder = (DialogBuilder) obj;
                    builder.setTitle("Custom Theme Color");
                    if (color != null) {
                        // With a color, its hex form prefills the input. With a null color, text
                        // stays null.
                        text = ColorFormat.toHex(color, false);
                        result = text;
                    }
                    // The input gets a ColorInputValidator and a ColorInputCallback holding the
                    // captured picker.
                    DialogBuilder.setInputDialog(builder, text, "Enter color hex code", "#03004C", 0, 0, null, new ColorInputValidator(1), new ColorInputCallback(2, picker), null, 1272);
                    break;
                }
                case 22: {
                    StateDao stateDao = (StateDao) this.value;
                    StateEntity state = (StateEntity) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Inserts the single state entity through the insert adapter on the given
                    // connection.
                    stateDao.insertAdapter.insert(connection, state);
                    break;
                }
                case 23: {
                    LauncherViewModel runner = (LauncherViewModel) this.value;
                    LifecycleOwner owner = (LifecycleOwner) this.host;
                    RunRequest request = (RunRequest) obj;
                    // The previous job is read before the field is overwritten. It is passed into
                    // the new block, and currentJob then refers to the newly launched job.
                    Job previousJob = runner.currentJob;
                    // The launch uses the lifecycle scope of the captured owner, and the block
                    // also receives the owner and the request.
                    runner.currentJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new DebouncedBlock(previousJob, runner, owner, request, null, 8), 3);
                    break;
                }
                case 24: {
                    CharSequence title = (CharSequence) this.value;
                    CharSequence message = (CharSequence) this.host;
                    DialogBuilder builder = (DialogBuilder) obj;
                    builder.setTitle(title);
                    DialogBuilder.setMessage(builder, message, 2);
                    // The Copy button's action receives the same message text shown in the dialog.
                    DialogBuilder.setPositiveButton(builder, builder.context.getText(R.string.button_copy), null, false, false, null, new MenuActionHandler(message, null, 3), 62);
                    DialogBuilder.clearCancelButton(builder);
                    break;
                }
                case 25: {
                    ListItem item = (ListItem) this.value;
                    ActionHolder blacklist = (ActionHolder) this.host;
                    DialogBuilder builder = (DialogBuilder) obj;
                    builder.setTitle(item.label);
                    // Sets a cancel callback that holds the captured item.
                    builder.setCancelCallback(false, true, new ItemPreviewBinder(item, null, 1));
                    // The positive button combines the blacklist label and its summary. Its action
                    // gets both the blacklist holder and the item.
                    DialogBuilder.setPositiveButton(builder, StringUtils.labelWithSummary(builder.context, R.string.app_options_app_list_blacklist_add_summary, builder, 6, R.string.app_options_app_list_blacklist_add), null, true, false, null, new MenuActionHandler(blacklist, item, null, 4), 58);
                    DialogBuilder.clearCancelButton(builder);
                    break;
                }
                case 26: {
                    // Each element is a Pair of an app list item and its usage duration.
                    Iterable usageEntries = (List) this.value;
                    DurationFormatter formatter = (DurationFormatter) this.host;
                    HelpDialogSection section = (HelpDialogSection) obj;
                    Context context = section.context;
                    section.setTitle(context.getText(R.string.wi_survey_unwanted_overall_app_use_prompt), null);
                    HelpDialogSection.setTextWithArgs(section, TextConcat.join(context, R.string.concatenation_space, R.string.most_used_apps_last_7_days, R.string.select_all_that_apply, null, null, 24), false, 14);
                    // singleChoice is false, so several apps can be checked.
                    section.singleChoice = false;
                    section.positiveDismisses = true;
                    // Adds one check option per pair, in list order, with the app as the option id
                    // and its label as the title.
                    for (Pair entry : (Iterable<Pair>) usageEntries) {
                        ListItem app = (AppListItem) entry.getFirst();
                        long usage = ((UsageDuration) entry.getSecond()).duration;
                        // The formatted usage duration is the option's second line of text.
                        HelpDialogSection.addCheckOption(section, app, app.label, DurationFormatter.format(formatter, usage, 0, 6).text, new ItemPreviewBinder(app, null, 4), 496);
                    }
                    HelpDialogSection.setPrimaryButton(section, context.getText(R.string.button_submit), null, null, 14);
                    HelpDialogSection.setSecondaryButton(section, context.getText(R.string.survey_answer_decline), null, 6);
                    // The footer starts with the sapling icon as an inline image span, followed by
                    // the initiative text.
                    Drawable icon = context.getDrawable(R.drawable.ic_ip_act_sapling);
                    SpannableStringBuilder footer = new SpannableStringBuilder();
                    ObjectsUtil.appendImageSpan(footer, new IconSpan(icon, 1.8F, true));
                    footer.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
                    HelpDialogSection.setTextWithArgs(section, footer, true, 12);
                    break;
                }
                case 27: {
                    CallTracker tracker = (CallTracker) this.value;
                    PendingCall call = (PendingCall) this.host;
                    // Cancels while holding the tracker's monitor, so the cancel cannot interleave
                    // with other code that synchronizes on the same tracker.
                    synchronized (tracker) {
                        call.cancel();
                    }
                    break;
                }
                case 28: {
                    PurchaseFlow io = (PurchaseFlow) this.value;
                    ActionFunction callback = (ActionFunction) this.host;
                    DialogBuilder builder = (DialogBuilder) obj;
                    Context context = builder.context;
                    // Shows a message that combines the email-entry heading and the purchase-email
                    // notice.
                    DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.account_please_enter_email, builder, R.string.purchase_email_required), 6);
                    // Continue gets a MenuActionHandler that holds both the purchase flow and the
                    // captured callback.
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_continue), null, false, false, null, new MenuActionHandler(io, callback, null, 5), 62);
                    break;
                }
                default: {
                    // Any label outside 0 to 28 lands here and inserts the captured list through
                    // the cache DAO.
                    CacheDao listEntryDao = (CacheDao) this.value;
                    ArrayList entries = (ArrayList) this.host;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    listEntryDao.insertAdapter.insert(connection, entries);
                }
            }
            // Every branch that breaks instead of returning yields Unit.
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only shows the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so no check takes place and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
