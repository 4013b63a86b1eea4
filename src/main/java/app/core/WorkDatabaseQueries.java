/*
 * Implements one Action whose invoke(Object) runs one of 29 numbered cases or a default branch,
 * chosen by the int selector fixed when the instance is built. The cases fall into a few groups.
 * Some run SQLite reads, deletes and updates on the Widget, WorkProgress and workspec tables
 * through a DbConnection. Some fill in dialog builders and option sheets from string and drawable
 * resources. Others do small conversions, or register providers into a ModuleGraph scope. Each
 * case casts obj to the one type it expects, so the caller must pair each selector with an
 * argument of that type. The database cases prepare a statement, step it and close it in a finally
 * block, and no case writes to any field of this object.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;

import androidx.work.ListenableWorker.Result;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

/**
 * The only instance field is the final selector, and invoke never assigns to it, so each instance
 * keeps the same behaviour for all of its calls.
 */
public final class WorkDatabaseQueries implements Action {
    // Chooses which of the actions below execute() performs.
    public final int selector;

    /**
     * There is no range check, so any int is accepted; for example, 42 or -1 builds an instance
     * that always runs the default branch.
     */
    public WorkDatabaseQueries(int arg) {
        this.selector = arg;
    }

    /**
     * The Marker argument is never read; the instance always gets selector 14, the ordered read of
     * every Widget row.
     */
    public WorkDatabaseQueries(Marker marker) {
        this(14);
    }

    /**
     * The cases that only act on their argument return Unit.INSTANCE, and the others return the
     * value they compute. A wrong argument type throws ClassCastException at the cast, and null
     * fails in any case that dereferences it.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case declares its locals inside braces, so names such as statement, context or
        // dialogBuilder can be reused from case to case without clashing.
        switch (this.selector) {
            case 0: {
                // The int edges of the Rect are widened to float without changing them, so
                // Rect(10, 20, 110, 70) gives Bounds(10.0, 20.0, 110.0, 70.0), passed in left,
                // top, right, bottom order.
                Rect rect = (Rect) obj;
                float left = rect.left;
                float top = rect.top;
                float right = rect.right;
                float bottom = rect.bottom;
                return new Bounds(left, top, right, bottom);
            }
            case 1:
                // Returns the holder's item field as it is, so a holder whose item is null yields
                // null rather than an exception.
                return ((ItemHolder) obj).item;
            case 2:
                Curves.Companion.getClass();
                ((AnimationTarget) obj).add(0.1f, 5, 0);
                ((AnimationTarget) obj).add(0.1f, 6, 0);
                // Both entries added above use 0.1f and a last argument of 0; they differ only in
                // the middle argument, 5 and then 6, and they are added in that order.
                return Unit.INSTANCE;
            case 3: {
                // Registers providers into the given scope as a side effect; nothing is built
                // eagerly here apart from the Starter and wrapper objects.
                ModuleGraph scope = (ModuleGraph) obj;
                // Each registration uses the same order: a new Symbol, the class looked up through
                // PlatformUtils.get, a Starter built from both with a null second argument and a
                // trailing 1, and then Factories.wrap, which binds that Starter to scope.
                Symbol serviceASymbol = new Symbol(18);
                KClass serviceAClass = PlatformUtils.get(ServiceA.class);
                // ServiceA, ServiceC and ServiceE take the Factories.provide path and go to
                // ClassMeta.register together with a second class, ServiceB, ServiceD and ServiceF
                // in turn. The other services are wrapped in EntryBase and handed to
                // EntryMeta.register with null.
                ClassMeta.register(Factories.provide(scope, Factories.wrap(new Starter(serviceAClass, null, serviceASymbol, 1), scope), null), PlatformUtils.get(ServiceB.class));
                Symbol serviceCSymbol = new Symbol(19);
                KClass serviceCClass = PlatformUtils.get(ServiceC.class);
                ClassMeta.register(Factories.provide(scope, Factories.wrap(new Starter(serviceCClass, null, serviceCSymbol, 1), scope), null), PlatformUtils.get(ServiceD.class));
                Symbol coroutineHostSymbol = new Symbol(20);
                Provider coroutineHostProvider = Factories.wrap(new Starter(PlatformUtils.get(CoroutineHost.class), null, coroutineHostSymbol, 1), scope);
                // CoroutineHost is the first service here to take the EntryBase path; its provider
                // is kept in a local only so it can be passed straight to the EntryBase
                // constructor.
                EntryMeta.register(new EntryBase(scope, coroutineHostProvider), null);
                Symbol serviceESymbol = new Symbol(21);
                KClass serviceEClass = PlatformUtils.get(ServiceE.class);
                ClassMeta.register(Factories.provide(scope, Factories.wrap(new Starter(serviceEClass, null, serviceESymbol, 1), scope), null), PlatformUtils.get(ServiceF.class));
                Symbol serviceGSymbol = new Symbol(22);
                Provider serviceGProvider = Factories.wrap(new Starter(PlatformUtils.get(dralalio.launcher.theming.wallpaper.management.ServiceG.class), null, serviceGSymbol, 1), scope);
                EntryMeta.register(new EntryBase(scope, serviceGProvider), null);
                Symbol serviceHSymbol = new Symbol(23);
                Provider serviceHProvider = Factories.wrap(new Starter(PlatformUtils.get(dralalio.launcher.theming.wallpaper.management.ServiceH.class), null, serviceHSymbol, 1), scope);
                EntryMeta.register(new EntryBase(scope, serviceHProvider), null);
                Symbol serviceISymbol = new Symbol(24);
                Provider serviceIProvider = Factories.wrap(new Starter(PlatformUtils.get(ServiceI.class), null, serviceISymbol, 1), scope);
                EntryMeta.register(new EntryBase(scope, serviceIProvider), null);
                Symbol serviceJSymbol = new Symbol(25);
                Provider serviceJProvider = Factories.wrap(new Starter(PlatformUtils.get(ServiceJ.class), null, serviceJSymbol, 1), scope);
                EntryMeta.register(new EntryBase(scope, serviceJProvider), null);
                Symbol managementServiceKSymbol = new Symbol(26);
                // Two different classes named ServiceK are registered, one from the
                // wallpaper.management package and one from the wallpaper package. Both are
                // written with their full package names so the two stay distinct in source.
                Provider managementServiceKProvider = Factories.wrap(new Starter(PlatformUtils.get(dralalio.launcher.theming.wallpaper.management.ServiceK.class), null, managementServiceKSymbol, 1), scope);
                EntryMeta.register(new EntryBase(scope, managementServiceKProvider), null);
                Symbol wallpaperServiceKSymbol = new Symbol(16);
                Provider wallpaperServiceKProvider = Factories.wrap(new Starter(PlatformUtils.get(dralalio.launcher.theming.wallpaper.ServiceK.class), null, wallpaperServiceKSymbol, 1), scope);
                EntryMeta.register(new EntryBase(scope, wallpaperServiceKProvider), null);
                Symbol serviceLSymbol = new Symbol(17);
                Provider serviceLProvider = Factories.wrap(new Starter(PlatformUtils.get(ServiceL.class), null, serviceLSymbol, 1), scope);
                EntryMeta.register(new EntryBase(scope, serviceLProvider), null);
                // All the work of this case is on scope, so the only return value is
                // Unit.INSTANCE; a caller must not expect the created providers back.
                return Unit.INSTANCE;
            }
            case 4: {
                // Configures a notice dialog about the weather location. The host tag is set
                // first, then the title, then the tag field, and after that the button.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                DialogBuilder.setHostTag(dialogBuilder, "weather_location_manual_notice");
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.weather_location));
                // This assigns the builder's tag field directly, apart from the host tag passed to
                // setHostTag above; the two are different values and both are set.
                dialogBuilder.tag = "WEATHER_LOCATION";
                // The notice text and the okay label both go through TextStyle.formatText, whose
                // result becomes the positive button's text; the trailing 126 and the null and
                // false arguments are passed as given.
                DialogBuilder.setPositiveButton(dialogBuilder, TextStyle.formatText(context, R.string.weather_location_notice, dialogBuilder, 6, R.string.button_okay), null, false, false, null, null, 126);
                // clearCancelButton runs after the positive button is set, so it acts on a fully
                // configured builder and leaves the okay button in place.
                DialogBuilder.clearCancelButton(dialogBuilder);
                return Unit.INSTANCE;
            }
            case 5: {
                // Builds the prompt to turn on location: it has no title call, and the title and
                // message resource ids both go to TextStyle.loadText, whose result is set as the
                // message.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                DialogBuilder.setHostTag(dialogBuilder, "weather_enable_location");
                Context context = dialogBuilder.context;
                DialogBuilder.setMessage(dialogBuilder, TextStyle.loadText(context, R.string.turn_on_location_title, dialogBuilder, R.string.turn_on_location_message), 6);
                // The change-settings button carries a ButtonStyle(3, 3, null) and a trailing 62,
                // both passed through as written; its text is read straight from resources, not
                // through formatText.
                DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_change_settings), null, false, false, null, new ButtonStyle(3, 3, null), 62);
                DialogBuilder.clearCancelButton(dialogBuilder);
                return Unit.INSTANCE;
            }
            case 6: {
                // Decodes a list from a nested JSON shape: the argument must be a JSON array whose
                // element at index 1 is itself an array.
                JsonElement jsonElement = (JsonElement) obj;
                JsonDecoderType jsonDecoderType = JsonDecoder.INSTANCE;
                JsonArray jsonArray = jsonElement instanceof JsonArray ? (JsonArray) jsonElement : null;
                if (jsonArray == null) {
                    // fail reports the element and the expected type name "JsonArray" when the
                    // outer value isn't an array, for example a JSON object or a primitive.
                    JsonDecoder.fail(jsonElement, "JsonArray");
                    // throw null raises a NullPointerException, so this branch can't fall through
                    // and use a null array even if fail were to return.
                    throw null;
                }
                // Only index 1 is read; index 0 is ignored. An outer array with fewer than two
                // elements makes get(1) throw IndexOutOfBoundsException before any type check on
                // the inner value.
                JsonElement nestedElement = (JsonElement) jsonArray.get(1);
                JsonArray nestedArray = nestedElement instanceof JsonArray ? (JsonArray) nestedElement : null;
                if (nestedArray == null) {
                    JsonDecoder.fail(nestedElement, "JsonArray");
                    throw null;
                }
                // The list's starting capacity comes from CollectionCapacity.capacity with the
                // nested array and 10, so a large array doesn't force repeated growth while
                // elements are added.
                ArrayList decoded = new ArrayList(CollectionCapacity.capacity(nestedArray, 10));
                // Each element goes through JsonDecoder.decode and then decode() on its result, in
                // array order. The returned list has the same size and order as the nested array,
                // and an empty nested array gives an empty list.
                for (JsonElement element : (List<JsonElement>) nestedArray) {
                    decoded.add(JsonDecoder.decode(element).decode());
                }
                return decoded;
            }
            case 7:
                // Locale.ROOT keeps the result the same whatever the device language; under a
                // Turkish default locale, plain toLowerCase would turn "I" into a dotless i rather
                // than "i". A null argument throws NullPointerException.
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 8:
                // Computes 2.5 * x^1.5 and boxes it. For example, 4.0 gives 4^1.5 = 8.0 and then
                // 20.0, 1.0 gives 2.5, and 0.0 gives 0.0. A negative input gives NaN, because
                // Math.pow with a negative base and a non-integer exponent returns NaN.
                return Double.valueOf(Math.pow(((Double) obj).doubleValue(), 1.5d) * 2.5d);
            case 9: {
                // Builds the permission dialog for app usage tracking. It has both a grant button
                // and a no-thanks button, and unlike cases 4, 5 and 12 it doesn't clear the cancel
                // button.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // The dismiss result is set with the shield drawable and 2 before the context is
                // read; the order doesn't depend on the context, since that is only used for the
                // string lookups below.
                DialogBuilder.setOnDismissWithResult(dialogBuilder, R.drawable.ic_ip_act_shield, 2);
                Context context = dialogBuilder.context;
                // getString(int, Object...) fills the tracking title into allow_dialog_title as
                // its format argument, so the title shown is the combined string and not either
                // resource alone.
                dialogBuilder.setTitle(context.getString(R.string.allow_dialog_title, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)));
                DialogBuilder.setMessage(dialogBuilder, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), 6);
                DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_grant_permission), null, false, false, null, null, 126);
                // The negative button takes false, null and a trailing 14, passed as given; its
                // label is read directly from resources.
                DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_no_thanks), false, null, 14);
                return Unit.INSTANCE;
            }
            case 10: {
                // Fills a help section in display order: the header, the icon and flags set
                // straight on fields, the opening message, three items, a prompt, and then the two
                // actions.
                HelpDialogSection optionsScope = (HelpDialogSection) obj;
                Context context = optionsScope.context;
                // section receives the header text and null, and it runs before the icon fields
                // are assigned; the three assignments that follow only write public fields of the
                // section.
                optionsScope.section(context.getText(R.string.digital_wellbeing_initiative), null);
                optionsScope.iconRes = R.drawable.ic_ip_act_sapling;
                optionsScope.showIcon = true;
                optionsScope.closable = true;
                CharSequence text = context.getText(R.string.wellbeing_initiative_thank_you);
                CharSequence text2 = context.getText(R.string.wellbeing_initiative_contribution);
                // Joining with + turns both CharSequences into plain Strings, so any styling spans
                // in the two resources are lost from the combined message; the single space keeps
                // the two sentences apart.
                OptionsScope.addMessage(optionsScope, text + " " + text2, false, 14);
                // Each addItem gets a new Object as its first argument, so every item gets its own
                // instance. The first and third items wrap their descriptions with wrapContent and
                // carry CaseDispatcher callbacks built with 26 and 27, while the second passes raw
                // text and a null callback.
                OptionsScope.addItem(optionsScope, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_results_title), OptionsScope.wrapContent(optionsScope, context.getText(R.string.wellbeing_initiative_v2_migration_results_description), null, 6), optionsScope.resolveIcon(R.drawable.ic_ip_act_search), new CaseDispatcher(26), false, 976);
                // The only differences from its neighbours are the plain description, the null
                // callback and the trailing 880 in place of 976; the values are passed as written.
                OptionsScope.addItem(optionsScope, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_plans_title), context.getText(R.string.wellbeing_initiative_v2_migration_plans_description), optionsScope.resolveIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                OptionsScope.addItem(optionsScope, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title), OptionsScope.wrapContent(optionsScope, context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description), null, 6), optionsScope.resolveIcon(R.drawable.ic_ip_act_file), new CaseDispatcher(27), false, 976);
                // The participation prompt is added after the three items, so it shows below them,
                // because the message and item calls are made in order on the same section.
                OptionsScope.addMessage(optionsScope, context.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt), false, 14);
                OptionsScope.setCancelAction(optionsScope, context.getText(R.string.button_sure), null, null, 14);
                OptionsScope.setPositiveAction(optionsScope, context.getText(R.string.button_no_thanks), null, 6);
                return Unit.INSTANCE;
            }
            case 11: {
                // Builds a thank-you dialog. The title is set before the dismiss result, and no
                // clearCancelButton is called here, unlike cases 4, 5 and 12.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.thank_you));
                DialogBuilder.setOnDismissWithResult(dialogBuilder, R.drawable.ic_ip_act_heart, 2);
                // The thank-you text and the okay label go through formatText into the positive
                // button, the same way case 4 builds its notice.
                DialogBuilder.setPositiveButton(dialogBuilder, TextStyle.formatText(context, R.string.wellbeing_initiative_thank_you, dialogBuilder, 6, R.string.button_okay), null, false, false, null, null, 126);
                return Unit.INSTANCE;
            }
            case 12: {
                // Builds an "are you sure" confirmation with the sapling drawable. The
                // discontinued-version notice and the confirm label go through formatText into the
                // positive button, and the cancel button is then cleared.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.are_you_sure));
                DialogBuilder.setOnDismissWithResult(dialogBuilder, R.drawable.ic_ip_act_sapling, 2);
                DialogBuilder.setPositiveButton(dialogBuilder, TextStyle.formatText(context, R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice, dialogBuilder, 6, R.string.button_confirm), null, false, false, null, null, 126);
                DialogBuilder.clearCancelButton(dialogBuilder);
                return Unit.INSTANCE;
            }
            case 13: {
                // Adds nine identical entries, each with 0.15f, 8 and 100, to the same target in
                // one call; changing the loop bound changes how many entries are added.
                AnimationTarget triggerConfetti = (AnimationTarget) obj;
                for (int i = 0; i < 9; i++) {
                    Curves.Companion.getClass();
                    triggerConfetti.add(0.15f, 8, 100);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // Reads every Widget row in ascending id order into WidgetInfo objects; an empty
                // table gives an empty list, never null.
                SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM Widget ORDER BY id ASC");
                try {
                    // Column indexes are looked up by name once, before stepping, so the loop
                    // doesn't depend on the physical column order that SELECT * returns.
                    int idColumn = CursorUtil.columnIndex(statement, "id");
                    int packageNameColumn = CursorUtil.columnIndex(statement, "package_name");
                    int classNameColumn = CursorUtil.columnIndex(statement, "class_name");
                    int userColumn = CursorUtil.columnIndex(statement, "user");
                    int timeStampColumn = CursorUtil.columnIndex(statement, "time_stamp");
                    int widgetIdColumn = CursorUtil.columnIndex(statement, "widget_id");
                    int labelColumn = CursorUtil.columnIndex(statement, "label");
                    int normalizedLabelColumn = CursorUtil.columnIndex(statement, "normalized_label");
                    int sectionLabelColumn = CursorUtil.columnIndex(statement, "section_label");
                    int widthColumn = CursorUtil.columnIndex(statement, "width");
                    int heightColumn = CursorUtil.columnIndex(statement, "height");
                    int flagsColumn = CursorUtil.columnIndex(statement, "flags");
                    int alignmentColumn = CursorUtil.columnIndex(statement, "alignment");
                    ArrayList widgets = new ArrayList();
                    while (statement.step()) {
                        // Integer columns are read as long and narrowed with (int), while user and
                        // time_stamp stay long. normalized_label goes through LabelParser.parse
                        // before reaching the constructor, and the other text columns are passed
                        // as read.
                        WidgetInfo widgetInfo = new WidgetInfo((int) statement.getLong(idColumn), statement.getText(packageNameColumn), statement.getText(classNameColumn), statement.getLong(userColumn), statement.getLong(timeStampColumn), (int) statement.getLong(widgetIdColumn), statement.getText(labelColumn), LabelParser.parse(statement.getText(normalizedLabelColumn)), statement.getText(sectionLabelColumn), (int) statement.getLong(widthColumn), (int) statement.getLong(heightColumn), (int) statement.getLong(flagsColumn));
                        // alignment isn't a constructor parameter, so it is set after construction
                        // but before the object joins the list, so no caller sees a widget without
                        // it.
                        widgetInfo.alignment = (int) statement.getLong(alignmentColumn);
                        widgets.add(widgetInfo);
                    }
                    return widgets;
                } finally {
                    // The finally block closes the statement both on the normal return and when
                    // reading a row throws, so an error in the middle of the loop doesn't leave
                    // the statement open.
                    statement.close();
                }
            }
            case 15: {
                // Deletes every row of Widget. One step runs a statement that returns no rows, and
                // the result is Unit.INSTANCE whether the table held rows or was already empty.
                SqliteStatement statement = ((DbConnection) obj).prepare("DELETE FROM Widget ");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 16:
                ((Holder) obj).flag = true;
                return Unit.INSTANCE;
            case 17: {
                // Turns a widget's fields and its flags bit field into key and value pairs. The
                // booleans and the reason list come only from flags, not from any other field.
                WidgetInfo widgetInfo = (WidgetInfo) obj;
                Integer id = widgetInfo.id;
                String packageName = widgetInfo.packageName;
                String className = widgetInfo.className;
                Long user = widgetInfo.user;
                Long timestamp = widgetInfo.timestamp;
                Integer widgetId = widgetInfo.widgetId;
                String label = widgetInfo.label;
                Integer widthPercentage = widgetInfo.widthPercentage;
                Integer heightDp = widgetInfo.heightDp;
                int flags = widgetInfo.flags;
                // Bit tests on flags: 0x80 marks a popup widget and 0x100 a pending restoration.
                // For flags = 133 (0x85), 133 & 128 = 128 gives true, and 133 & 256 = 0 gives
                // false.
                Boolean isPopupWidget = Boolean.valueOf((widgetInfo.flags & 0x80) == 128);
                Boolean pendingRestoration = Boolean.valueOf((widgetInfo.flags & 0x100) == 256);
                // 0x3f is the union of the six reason bits tested below (1, 2, 4, 8, 16, 32), so
                // this is true exactly when at least one reason is recorded; for 133, 133 & 63 = 5
                // gives true.
                Boolean automaticRestorationFailed = Boolean.valueOf((widgetInfo.flags & 0x3f) != 0);
                // Stays empty when no reason bit is set, so a widget without failures yields an
                // empty string and not null.
                String restoreFailedReasons = "";
                if ((widgetInfo.flags & 0x3f) != 0) {
                    // The reasons are added in fixed order, from the lowest bit to the highest;
                    // for flags 133 (low bits 5 = 1 + 4) the list is appNotInstalled and then
                    // needsManualConfiguration.
                    ArrayList reasons = new ArrayList();
                    if ((widgetInfo.flags & 1) == 1) {
                        reasons.add("appNotInstalled");
                    }
                    if ((widgetInfo.flags & 2) == 2) {
                        reasons.add("appNoLongerSupportsWidget");
                    }
                    if ((widgetInfo.flags & 4) == 4) {
                        reasons.add("needsManualConfiguration");
                    }
                    if ((widgetInfo.flags & 8) == 8) {
                        reasons.add("missingWidgetCreationPermission");
                    }
                    if ((widgetInfo.flags & 0x10) == 16) {
                        reasons.add("systemComponentMissing");
                    }
                    if ((widgetInfo.flags & 0x20) == 32) {
                        reasons.add("systemFailure");
                    }
                    // The list goes to joinToString with ", " as separator and a trailing 62, so
                    // the two-reason example above becomes one comma-separated string.
                    restoreFailedReasons = CollectionsHelper.joinToString(reasons, ", ", null, null, null, 62);
                }
                // Each value is paired with a fixed key name; the derived popup, pending and
                // failure booleans and the reason string sit beside the raw flags integer.
                Bundles.putAll(new KeyedItem[]{new KeyedItem("id", id), new KeyedItem("packageName", packageName), new KeyedItem("className", className), new KeyedItem("user", user), new KeyedItem("timestamp", timestamp), new KeyedItem("widgetId", widgetId), new KeyedItem("label", label), new KeyedItem("widthPercentage", widthPercentage), new KeyedItem("heightDp", heightDp), new KeyedItem("flags", Integer.valueOf(flags)), new KeyedItem("isPopupWidget", isPopupWidget), new KeyedItem("pendingRestoration", pendingRestoration), new KeyedItem("automaticRestorationFailed", automaticRestorationFailed), new KeyedItem("restoreFailedReasons", restoreFailedReasons)});
                FallbackBackdropRenderer descriptor = WidgetSerializer.serializer.descriptor;
                SerialKind serialKind = SerialKind.INSTANCE;
                String simpleName = PlatformUtils.get(Object.class).getSimpleName();
                if (simpleName == null) {
                    simpleName = "<local class name not available>";
                }
                throw new SerializationException(Factories.concat("Serializer for class '", simpleName, "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"));
            }
            case 18:
                ((Flusher) obj).flush();
                return Unit.INSTANCE;
            case 19:
                // Returns the argument itself, typed as ListenableWorker.Result. Any other type
                // throws ClassCastException, and null passes through as null.
                return (Result) obj;
            case 20: {
                // Deletes every WorkProgress row with one step; like case 15, the result doesn't
                // tell whether any rows existed.
                SqliteStatement statement = ((DbConnection) obj).prepare("DELETE FROM WorkProgress");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 21: {
                // Selects workspec rows with state 0 whose schedule_requested_at holds any value
                // but -1. Case 27 writes -1 into that column, and case 23 picks state-0 rows that
                // still hold -1, so the two split state-0 rows by this marker.
                SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                try {
                    // All 33 columns are looked up by name before the first step; a rename in the
                    // table schema must be matched here and in cases 22, 23 and 26, which use the
                    // same names.
                    int idColumn = CursorUtil.columnIndex(statement, "id");
                    int stateColumn = CursorUtil.columnIndex(statement, "state");
                    int workerClassNameColumn = CursorUtil.columnIndex(statement, "worker_class_name");
                    int inputMergerClassNameColumn = CursorUtil.columnIndex(statement, "input_merger_class_name");
                    int inputColumn = CursorUtil.columnIndex(statement, "input");
                    int outputColumn = CursorUtil.columnIndex(statement, "output");
                    int initialDelayColumn = CursorUtil.columnIndex(statement, "initial_delay");
                    int intervalDurationColumn = CursorUtil.columnIndex(statement, "interval_duration");
                    int flexDurationColumn = CursorUtil.columnIndex(statement, "flex_duration");
                    int runAttemptCountColumn = CursorUtil.columnIndex(statement, "run_attempt_count");
                    int backoffPolicyColumn = CursorUtil.columnIndex(statement, "backoff_policy");
                    int backoffDelayDurationColumn = CursorUtil.columnIndex(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = CursorUtil.columnIndex(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = CursorUtil.columnIndex(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = CursorUtil.columnIndex(statement, "schedule_requested_at");
                    int runInForegroundColumn = CursorUtil.columnIndex(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = CursorUtil.columnIndex(statement, "out_of_quota_policy");
                    int periodCountColumn = CursorUtil.columnIndex(statement, "period_count");
                    int generationColumn = CursorUtil.columnIndex(statement, "generation");
                    int nextScheduleTimeOverrideColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = CursorUtil.columnIndex(statement, "stop_reason");
                    int traceTagColumn = CursorUtil.columnIndex(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = CursorUtil.columnIndex(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = CursorUtil.columnIndex(statement, "required_network_type");
                    int requiredNetworkRequestColumn = CursorUtil.columnIndex(statement, "required_network_request");
                    int requiresChargingColumn = CursorUtil.columnIndex(statement, "requires_charging");
                    int requiresDeviceIdleColumn = CursorUtil.columnIndex(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = CursorUtil.columnIndex(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = CursorUtil.columnIndex(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = CursorUtil.columnIndex(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = CursorUtil.columnIndex(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = CursorUtil.columnIndex(statement, "content_uri_triggers");
                    ArrayList workSpecs = new ArrayList();
                    // Each step maps one row to a WorkManagerImpl2, and no rows gives an empty
                    // list.
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        // The stored integer codes for state, backoff policy, out-of-quota policy
                        // and network type are passed through ErrorLogger converters, so the
                        // constructor gets the converted values rather than the raw numbers.
                        WorkInfo.State state = ErrorLogger.toWorkInfoState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        byte[] inputBlob = statement.getBlob(inputColumn);
                        SyncData emptyData = SyncData.EMPTY;
                        // The input and output blobs are decoded separately through
                        // CacheFactory.decodeBlob, so each becomes its own SyncData.
                        SyncData input = CacheFactory.decodeBlob(inputBlob);
                        SyncData output = CacheFactory.decodeBlob(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        int backoffPolicy = ErrorLogger.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        // Boolean flags are stored as integers and any nonzero value reads as
                        // true: 1 gives true and 0 gives false. The same rule applies to the four
                        // requires columns below.
                        boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                        int outOfQuotaPolicy = ErrorLogger.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        // trace_tag may be NULL; isNull is checked first, so a NULL cell becomes a
                        // Java null rather than whatever getText would return for it.
                        String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                        Number interruptionsValue;
                        // backoff_on_system_interruptions is three-valued: NULL stays null, 0
                        // becomes FALSE and any other integer becomes TRUE, so "not set" stays
                        // apart from "false".
                        if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                            interruptionsValue = null;
                        } else {
                            interruptionsValue = Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                        }
                        Boolean backoffOnSystemInterruptions = interruptionsValue == null ? null : Boolean.valueOf(interruptionsValue.intValue() != 0);
                        int requiredNetworkType = ErrorLogger.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                        // The network-request blob is decoded by ErrorLogger.decodeTags into a
                        // NetworkRequestCompat, and the content-URI blob below by
                        // decodeContentUris into an ordered LinkedHashSet.
                        NetworkRequestCompat requiredNetworkRequest = ErrorLogger.decodeTags(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        LinkedHashSet contentUriTriggers = ErrorLogger.decodeContentUris(statement.getBlob(contentUriTriggersColumn));
                        // The constraint values are grouped into one BackoffPolicy object given as
                        // the tenth constructor argument: the network request and type, the four
                        // requires flags, both trigger delays and the URI set. The other values go
                        // to WorkManagerImpl2 directly, in the order their columns were read.
                        WorkManagerImpl2 workSpec = new WorkManagerImpl2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new BackoffPolicy(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        workSpecs.add(workSpec);
                    }
                    return workSpecs;
                } finally {
                    // Closed in finally, as in case 14, so a failing blob decode on any row still
                    // releases the statement.
                    statement.close();
                }
            }
            case 22: {
                // Uses the same row mapping as case 21 for every row whose state value is 1. There
                // is no schedule test and no ORDER BY, so SQLite sets the order of the rows.
                SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM workspec WHERE state=1");
                try {
                    int idColumn = CursorUtil.columnIndex(statement, "id");
                    int stateColumn = CursorUtil.columnIndex(statement, "state");
                    int workerClassNameColumn = CursorUtil.columnIndex(statement, "worker_class_name");
                    int inputMergerClassNameColumn = CursorUtil.columnIndex(statement, "input_merger_class_name");
                    int inputColumn = CursorUtil.columnIndex(statement, "input");
                    int outputColumn = CursorUtil.columnIndex(statement, "output");
                    int initialDelayColumn = CursorUtil.columnIndex(statement, "initial_delay");
                    int intervalDurationColumn = CursorUtil.columnIndex(statement, "interval_duration");
                    int flexDurationColumn = CursorUtil.columnIndex(statement, "flex_duration");
                    int runAttemptCountColumn = CursorUtil.columnIndex(statement, "run_attempt_count");
                    int backoffPolicyColumn = CursorUtil.columnIndex(statement, "backoff_policy");
                    int backoffDelayDurationColumn = CursorUtil.columnIndex(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = CursorUtil.columnIndex(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = CursorUtil.columnIndex(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = CursorUtil.columnIndex(statement, "schedule_requested_at");
                    int runInForegroundColumn = CursorUtil.columnIndex(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = CursorUtil.columnIndex(statement, "out_of_quota_policy");
                    int periodCountColumn = CursorUtil.columnIndex(statement, "period_count");
                    int generationColumn = CursorUtil.columnIndex(statement, "generation");
                    int nextScheduleTimeOverrideColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = CursorUtil.columnIndex(statement, "stop_reason");
                    int traceTagColumn = CursorUtil.columnIndex(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = CursorUtil.columnIndex(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = CursorUtil.columnIndex(statement, "required_network_type");
                    int requiredNetworkRequestColumn = CursorUtil.columnIndex(statement, "required_network_request");
                    int requiresChargingColumn = CursorUtil.columnIndex(statement, "requires_charging");
                    int requiresDeviceIdleColumn = CursorUtil.columnIndex(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = CursorUtil.columnIndex(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = CursorUtil.columnIndex(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = CursorUtil.columnIndex(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = CursorUtil.columnIndex(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = CursorUtil.columnIndex(statement, "content_uri_triggers");
                    ArrayList workSpecs = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        WorkInfo.State state = ErrorLogger.toWorkInfoState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        byte[] inputBlob = statement.getBlob(inputColumn);
                        SyncData emptyData = SyncData.EMPTY;
                        SyncData input = CacheFactory.decodeBlob(inputBlob);
                        SyncData output = CacheFactory.decodeBlob(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        int backoffPolicy = ErrorLogger.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                        int outOfQuotaPolicy = ErrorLogger.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                        // Reads the nullable flag in one conditional expression; NULL gives null,
                        // 0 gives FALSE and other values give TRUE, the same mapping as case 21.
                        Integer interruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                        Boolean backoffOnSystemInterruptions = interruptionsValue == null ? null : Boolean.valueOf(interruptionsValue.intValue() != 0);
                        int requiredNetworkType = ErrorLogger.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                        NetworkRequestCompat requiredNetworkRequest = ErrorLogger.decodeTags(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        LinkedHashSet contentUriTriggers = ErrorLogger.decodeContentUris(statement.getBlob(contentUriTriggersColumn));
                        WorkManagerImpl2 workSpec = new WorkManagerImpl2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new BackoffPolicy(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        workSpecs.add(workSpec);
                    }
                    return workSpecs;
                } finally {
                    statement.close();
                }
            }
            case 23: {
                // Selects state-0 rows that still hold schedule_requested_at = -1 and have a
                // non-empty content_uri_triggers blob, oldest last_enqueue_time first. A NULL blob
                // makes LENGTH return NULL, so such rows fail the <> 0 test and are left out.
                SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
                try {
                    int idColumn = CursorUtil.columnIndex(statement, "id");
                    int stateColumn = CursorUtil.columnIndex(statement, "state");
                    int workerClassNameColumn = CursorUtil.columnIndex(statement, "worker_class_name");
                    int inputMergerClassNameColumn = CursorUtil.columnIndex(statement, "input_merger_class_name");
                    int inputColumn = CursorUtil.columnIndex(statement, "input");
                    int outputColumn = CursorUtil.columnIndex(statement, "output");
                    int initialDelayColumn = CursorUtil.columnIndex(statement, "initial_delay");
                    int intervalDurationColumn = CursorUtil.columnIndex(statement, "interval_duration");
                    int flexDurationColumn = CursorUtil.columnIndex(statement, "flex_duration");
                    int runAttemptCountColumn = CursorUtil.columnIndex(statement, "run_attempt_count");
                    int backoffPolicyColumn = CursorUtil.columnIndex(statement, "backoff_policy");
                    int backoffDelayDurationColumn = CursorUtil.columnIndex(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = CursorUtil.columnIndex(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = CursorUtil.columnIndex(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = CursorUtil.columnIndex(statement, "schedule_requested_at");
                    int runInForegroundColumn = CursorUtil.columnIndex(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = CursorUtil.columnIndex(statement, "out_of_quota_policy");
                    int periodCountColumn = CursorUtil.columnIndex(statement, "period_count");
                    int generationColumn = CursorUtil.columnIndex(statement, "generation");
                    int nextScheduleTimeOverrideColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = CursorUtil.columnIndex(statement, "stop_reason");
                    int traceTagColumn = CursorUtil.columnIndex(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = CursorUtil.columnIndex(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = CursorUtil.columnIndex(statement, "required_network_type");
                    int requiredNetworkRequestColumn = CursorUtil.columnIndex(statement, "required_network_request");
                    int requiresChargingColumn = CursorUtil.columnIndex(statement, "requires_charging");
                    int requiresDeviceIdleColumn = CursorUtil.columnIndex(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = CursorUtil.columnIndex(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = CursorUtil.columnIndex(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = CursorUtil.columnIndex(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = CursorUtil.columnIndex(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = CursorUtil.columnIndex(statement, "content_uri_triggers");
                    ArrayList workSpecs = new ArrayList();
                    // The rows arrive already sorted by the query, and the loop adds them in that
                    // order, so the list's first element has the smallest last_enqueue_time.
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        WorkInfo.State state = ErrorLogger.toWorkInfoState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        byte[] inputBlob = statement.getBlob(inputColumn);
                        SyncData emptyData = SyncData.EMPTY;
                        SyncData input = CacheFactory.decodeBlob(inputBlob);
                        SyncData output = CacheFactory.decodeBlob(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        int backoffPolicy = ErrorLogger.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                        int outOfQuotaPolicy = ErrorLogger.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                        Integer interruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                        Boolean backoffOnSystemInterruptions = interruptionsValue == null ? null : Boolean.valueOf(interruptionsValue.intValue() != 0);
                        int requiredNetworkType = ErrorLogger.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                        NetworkRequestCompat requiredNetworkRequest = ErrorLogger.decodeTags(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        LinkedHashSet contentUriTriggers = ErrorLogger.decodeContentUris(statement.getBlob(contentUriTriggersColumn));
                        WorkManagerImpl2 workSpec = new WorkManagerImpl2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new BackoffPolicy(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        workSpecs.add(workSpec);
                    }
                    return workSpecs;
                } finally {
                    statement.close();
                }
            }
            case 24: {
                // Counts workspec rows with a non-empty content URI blob whose state value is none
                // of 2, 3 or 5; the result is boxed as an Integer.
                SqliteStatement statement = ((DbConnection) obj).prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
                try {
                    boolean hasRow = statement.step();
                    int count = 0;
                    if (hasRow) {
                        // An aggregate COUNT(*) without GROUP BY yields one row, so step returns
                        // true here; count starts at 0 to cover a step that finds no row, and
                        // getLong(0) reads the single result column.
                        count = (int) statement.getLong(0);
                    }
                    return Integer.valueOf(count);
                } finally {
                    statement.close();
                }
            }
            case 25: {
                // COUNT(*) > 0 makes SQLite return 1 or 0, so the result is TRUE exactly when at
                // least one row's state is outside 2, 3 and 5.
                SqliteStatement statement = ((DbConnection) obj).prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
                try {
                    // The && skips getLong when step finds no row, so the method returns FALSE
                    // then instead of reading a column with no current row.
                    return Boolean.valueOf(statement.step() && ((int) statement.getLong(0)) != 0);
                } finally {
                    statement.close();
                }
            }
            case 26: {
                // Reads state-0 rows with the oldest last_enqueue_time first, capped by the bound
                // LIMIT parameter.
                SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
                try {
                    // SQLite parameters are counted from 1, so index 1 binds the single ? in
                    // LIMIT. It must be bound before the first step; with 250 matching rows, only
                    // the 200 with the earliest enqueue times are returned.
                    statement.bindLong(1, 200L);
                    int idColumn = CursorUtil.columnIndex(statement, "id");
                    int stateColumn = CursorUtil.columnIndex(statement, "state");
                    int workerClassNameColumn = CursorUtil.columnIndex(statement, "worker_class_name");
                    int inputMergerClassNameColumn = CursorUtil.columnIndex(statement, "input_merger_class_name");
                    int inputColumn = CursorUtil.columnIndex(statement, "input");
                    int outputColumn = CursorUtil.columnIndex(statement, "output");
                    int initialDelayColumn = CursorUtil.columnIndex(statement, "initial_delay");
                    int intervalDurationColumn = CursorUtil.columnIndex(statement, "interval_duration");
                    int flexDurationColumn = CursorUtil.columnIndex(statement, "flex_duration");
                    int runAttemptCountColumn = CursorUtil.columnIndex(statement, "run_attempt_count");
                    int backoffPolicyColumn = CursorUtil.columnIndex(statement, "backoff_policy");
                    int backoffDelayDurationColumn = CursorUtil.columnIndex(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = CursorUtil.columnIndex(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = CursorUtil.columnIndex(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = CursorUtil.columnIndex(statement, "schedule_requested_at");
                    int runInForegroundColumn = CursorUtil.columnIndex(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = CursorUtil.columnIndex(statement, "out_of_quota_policy");
                    int periodCountColumn = CursorUtil.columnIndex(statement, "period_count");
                    int generationColumn = CursorUtil.columnIndex(statement, "generation");
                    int nextScheduleTimeOverrideColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = CursorUtil.columnIndex(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = CursorUtil.columnIndex(statement, "stop_reason");
                    int traceTagColumn = CursorUtil.columnIndex(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = CursorUtil.columnIndex(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = CursorUtil.columnIndex(statement, "required_network_type");
                    int requiredNetworkRequestColumn = CursorUtil.columnIndex(statement, "required_network_request");
                    int requiresChargingColumn = CursorUtil.columnIndex(statement, "requires_charging");
                    int requiresDeviceIdleColumn = CursorUtil.columnIndex(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = CursorUtil.columnIndex(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = CursorUtil.columnIndex(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = CursorUtil.columnIndex(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = CursorUtil.columnIndex(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = CursorUtil.columnIndex(statement, "content_uri_triggers");
                    ArrayList workSpecs = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        WorkInfo.State state = ErrorLogger.toWorkInfoState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        byte[] inputBlob = statement.getBlob(inputColumn);
                        SyncData emptyData = SyncData.EMPTY;
                        SyncData input = CacheFactory.decodeBlob(inputBlob);
                        SyncData output = CacheFactory.decodeBlob(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        int backoffPolicy = ErrorLogger.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                        int outOfQuotaPolicy = ErrorLogger.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                        Integer interruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                        Boolean backoffOnSystemInterruptions = interruptionsValue == null ? null : Boolean.valueOf(interruptionsValue.intValue() != 0);
                        int requiredNetworkType = ErrorLogger.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                        NetworkRequestCompat requiredNetworkRequest = ErrorLogger.decodeTags(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        LinkedHashSet contentUriTriggers = ErrorLogger.decodeContentUris(statement.getBlob(contentUriTriggersColumn));
                        WorkManagerImpl2 workSpec = new WorkManagerImpl2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new BackoffPolicy(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        workSpecs.add(workSpec);
                    }
                    return workSpecs;
                } finally {
                    statement.close();
                }
            }
            case 27: {
                DbConnection dbConnection = (DbConnection) obj;
                // Sets schedule_requested_at to -1 on every row whose state value is none of 2, 3
                // or 5, which moves state-0 rows from case 21's selection toward case 23's.
                SqliteStatement statement = dbConnection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
                try {
                    statement.step();
                    // changeCount is read for the same connection after step has run the UPDATE
                    // and before the statement closes. The returned Integer is what it reports;
                    // for example, 3 rows updated would be reported as 3.
                    return Integer.valueOf(CacheFactory.changeCount(dbConnection));
                } finally {
                    statement.close();
                }
            }
            case 28: {
                // Builds a one-line label: an icon span, a single separator character, and then
                // the app name string.
                Context context = (Context) obj;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // append(text, what, flags) attaches the object from IconLoader.loadIcon as a span
                // covering that one space character, with flags 0.
                spannableStringBuilder.append(" ", IconLoader.loadIcon(context, R.drawable.ic_ip_app_dralalio_launcher), 0);
                // The (char) cast makes 8239 a single character of text; it sits between the
                // icon's space and the name.
                spannableStringBuilder.append((char) 8239);
                // The resolved string is appended last, so the builder returned holds exactly the
                // icon span, one character, and the name, in that order.
                spannableStringBuilder.append((CharSequence) context.getString(R.string.niagara_launcher));
                return spannableStringBuilder;
            }
            default: {
                // Any selector outside 0 to 28 lands here: the argument is cast to Opaque, so any
                // other non-null type throws ClassCastException, and the result is always
                // Boolean.TRUE.
                Opaque opaque = (Opaque) obj;
                return Boolean.TRUE;
            }
        }
    }
}
