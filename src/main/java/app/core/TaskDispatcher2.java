/*
 * Runs one of many unrelated small actions through a single `ActionFunction` object, picked by the
 * `label` given at construction. The actions are raw SQL reads over a `DatabaseHost` cursor, setup
 * of `DialogBuilder` dialogs, formatting or parsing of values, and bulk registration of bindings
 * into a `ModuleGraph`. `invoke` casts its argument to whatever type the chosen branch expects, so
 * the caller must pair each label with a matching argument. Label 28 runs `registerServices`,
 * which itself builds a label-29 instance that falls into the default branch. Any throwable from a
 * branch leaves `invoke` through `rethrow`, so checked exceptions pass out undeclared.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds no state besides the branch selector, so one instance always runs the same branch of
 * `invoke` each time it is called.
 */
public final class TaskDispatcher2 implements ActionFunction {
    /**
     * Branch selector read by the switch in `invoke`: values 0 to 28 pick a numbered case, and any
     * other value, such as the 29 used inside `registerServices`, falls to the default branch.
     */
    public final int label;

    /**
     * Stores the selector only; nothing checks it against the known cases, so an unknown number
     * quietly selects the default branch.
     */
    public TaskDispatcher2(int n) {
        this.label = n;
    }

    // Registers the module's bindings in the given scope.
    private final Object registerServices(Object object) {
        // The argument must be a `ModuleGraph`, or this cast throws a `ClassCastException` that
        // `invoke` rethrows unchanged.
        ModuleGraph qs = (ModuleGraph) object;
        // Each registration follows the same two steps: `Bindings.bind` turns a `ProviderKey` into
        // a `Binding` for this graph, and the result is wrapped with the graph in a
        // `RegistrationEntry` for `EventListCache.add`. The variable `t` is reused for every
        // binding, so each pair must stay together in that order.
        Binding t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider01.class), null, new ItemFactory(18), 1), qs);
        // A null second argument registers the entry with no extra action; entries further down
        // pass a `SurveyActionDispatcher` or a `TaskDispatcher2` in that slot instead.
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider02.class), null, new ItemFactory(29), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(ErrorCallback.class), null, new ScopedFactory(29), 1), qs);
        // First entry with a non-null second argument. Across this method the
        // `SurveyActionDispatcher` numbers 0 to 12 each appear exactly once, not in order, and a
        // `TaskDispatcher2(29)` appears once more below.
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(5));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider03.class), null, new ItemFactory(0), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(0));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider04.class), null, new RowFactory(9), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider05.class), null, new RowFactory(10), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider06.class), null, new RowFactory(11), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider07.class), null, new RowFactory(12), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider08.class), null, new RowFactory(13), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider09.class), null, new RowFactory(14), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider10.class), null, new RowFactory(15), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(TileListener.class), null, new ItemFactory(8), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(PrefsSource.class), null, new ItemFactory(9), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider11.class), null, new ItemFactory(10), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        // The `Provider12` binding is registered only while `FeatureFlags.enabled` is true at the
        // moment this method runs; if the flag changes later, that has no effect on a graph that
        // is already filled.
        if (FeatureFlags.enabled) {
            t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider12.class), null, new ItemFactory(11), 1), qs);
            EventListCache.add(new RegistrationEntry(qs, t), null);
        }
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider13.class), null, new ItemFactory(12), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider14.class), null, new ItemFactory(1), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(1));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider15.class), null, new ItemFactory(13), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider16.class), null, new ItemFactory(2), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(2));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider17.class), null, new ItemFactory(14), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        // Unlike the surrounding lines, this binding goes straight to `qs.of` as a `Binding` built
        // with a 0 argument, with no `EventListCache` entry. `CaseFactory` indices 17 to 21 are
        // used only in this direct form.
        qs.of(new Binding(new ProviderKey(AppContextHolder.of(ItemBinder.class), null, new CaseFactory(17), 1), 0));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider18.class), null, new ItemFactory(15), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider19.class), null, new ItemFactory(3), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(3));
        // Same direct form as the `ItemBinder` binding above, so `Provider20` also gets no
        // `RegistrationEntry`.
        qs.of(new Binding(new ProviderKey(AppContextHolder.of(Provider20.class), null, new CaseFactory(18), 1), 0));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(WallpaperHelper.class), null, new ItemFactory(16), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider21.class), null, new ItemFactory(17), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider22.class), null, new ItemFactory(19), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider23.class), null, new ItemFactory(20), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider24.class), null, new ItemFactory(4), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(4));
        // Two direct registrations in a row, for `Factory2` and `Provider25`, each skipping
        // `EventListCache`.
        qs.of(new Binding(new ProviderKey(AppContextHolder.of(Factory2.class), null, new CaseFactory(19), 1), 0));
        qs.of(new Binding(new ProviderKey(AppContextHolder.of(Provider25.class), null, new CaseFactory(20), 1), 0));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider26.class), null, new ItemFactory(21), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(ImageRepository.class), null, new ItemFactory(22), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Instance.class), null, new ItemFactory(23), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider27.class), null, new ItemFactory(5), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(6));
        qs.of(new Binding(new ProviderKey(AppContextHolder.of(WidgetHost.class), null, new CaseFactory(21), 1), 0));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(HelpLinks.class), null, new ItemFactory(6), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(7));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider28.class), null, new ItemFactory(7), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(8));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(ShortcutListController.class), null, new ItemFactory(24), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(ActionHolder.class), null, new ItemFactory(25), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        // In this method `ScopedFactory` takes only the indices 24 to 29, and `invoke` case 21
        // uses 0 to 23, so no index repeats between the two. Likewise `ItemFactory` takes 0 to 29
        // once each and `RowFactory` takes 0 to 15 once each.
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(ProPurchaseService.class), null, new ScopedFactory(24), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(9));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider29.class), null, new ItemFactory(26), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider30.class), null, new ScopedFactory(25), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(10));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(UpdatesStoppedTipPresenter.class), null, new ItemFactory(27), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider31.class), null, new ScopedFactory(26), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(11));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider32.class), null, new ScopedFactory(27), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), new SurveyActionDispatcher(12));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(CoroutineOwner.class), null, new ItemFactory(28), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider33.class), null, new RowFactory(0), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(ContinuationOwner.class), null, new RowFactory(1), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider34.class), null, new RowFactory(2), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider35.class), null, new ScopedFactory(28), 1), qs);
        // The extra action here is another `TaskDispatcher2` with label 29; when it is invoked it
        // runs the default branch, which adds `SecondaryService` to a `ProviderKey`.
        EventListCache.add(new RegistrationEntry(qs, t), new TaskDispatcher2(29));
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider36.class), null, new RowFactory(3), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider37.class), null, new RowFactory(4), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider38.class), null, new RowFactory(5), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider39.class), null, new RowFactory(6), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(WallpaperHolder.class), null, new RowFactory(7), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider40.class), null, new RowFactory(8), 1), qs);
        EventListCache.add(new RegistrationEntry(qs, t), null);
        // Returns the shared `UnitValue` marker rather than the graph; every result goes into `qs`
        // or `EventListCache` as a side effect.
        return UnitValue.INSTANCE;
    }

    /**
     * Every branch casts `object` without a check, so the argument type must match the label. The
     * return value is boxed as `Object`: `Integer`, `Boolean`, `String`, lists, records or
     * `UnitValue.INSTANCE`, depending on the branch.
     */
    @Override
    public final Object invoke(Object object) {
        // The try covers the whole switch, so a failure in any branch, including a failed cast or
        // a database error, reaches the single catch at the end.
        try {
            switch (this.label) {
                case 0: {
                    // `COUNT(*)` without `GROUP BY` yields exactly one row, yet the code still
                    // checks `moveToNext` and falls back to 0 when there is no row. The long
                    // result is narrowed to `int`.
                    DbCursor dbCursor = ((DatabaseHost) object).rawQuery("SELECT COUNT(*) FROM SimilarApp");
                    int count;
                    try {
                        count = dbCursor.moveToNext() ? (int) dbCursor.getLong(0) : 0;
                    } finally {
                        // Closing in `finally` releases the cursor even when reading the value
                        // throws, before that exception goes on to the outer catch.
                        dbCursor.close();
                    }
                    return count;
                }
                case 1: {
                    Provider83 provider83 = (Provider83) object;
                    TaskDispatcher2 taskDispatcherHolder = TaskDispatcherHolder.INSTANCE;
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    Provider79 provider79 = (Provider79) object;
                    // Lazily builds the cache on first use and keeps it in `provider79`, so later
                    // calls reuse the same `CachedValues` instead of building a new one.
                    if (provider79.cache == null) {
                        provider79.cache = new CachedValues(0, provider79);
                    }
                    CachedValues values = provider79.cache;
                    // Slots 1, 3 and 4 hold strings that `NumberParser.intOrNull` converts, slot 2
                    // is text, and slot 5 supplies a single character; slot 0 is not read here.
                    Integer first = NumberParser.intOrNull((String) values.get(1));
                    CharSequence sequence = (CharSequence) values.get(2);
                    // An empty sequence becomes null, so the `ParsedValue` never holds ""; a
                    // non-empty value must really be a `String`, or the cast throws.
                    String text = (String) (sequence.length() == 0 ? null : sequence);
                    Integer second = NumberParser.intOrNull((String) values.get(3));
                    Integer third = NumberParser.intOrNull((String) values.get(4));
                    // Only the first character of slot 5 is kept, through `TextUtils2.firstChar`.
                    char firstChar = TextUtils2.firstChar((CharSequence) values.get(5));
                    return new ParsedValue(first, text, second, third, firstChar);
                }
                case 3: {
                    // Wraps the byte in a one-element argument array for `String.format`.
                    Object[] args = new Object[1];
                    Byte value = (Byte) object;
                    args[0] = value;
                    value.byteValue();
                    // `%02x` prints the byte as at least two lowercase hex digits. `Formatter`
                    // treats a negative `Byte` as its unsigned value, so 10 gives "0a" and -1
                    // gives "ff".
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 4: {
                    View view = (View) object;
                    return UnitValue.INSTANCE;
                }
                case 5:
                    // Returns whatever `getIdentifier` gives for the holder, without any
                    // conversion.
                    return ((AbstractIconHolder) object).getIdentifier();
                case 6: {
                    DialogBuilder dialogBuilder = (DialogBuilder) object;
                    // The host tag `notification_summary_info` is set before the title and button
                    // are added.
                    DialogBuilder.setHostTag(dialogBuilder, "notification_summary_info");
                    dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.notification_summary));
                    // The button text comes from `StringUtils.textWithAction`, built from the info
                    // string and the okay label; the trailing flags and the 126 are passed as they
                    // stand.
                    DialogBuilder.setPositiveButton(dialogBuilder,
                            StringUtils.textWithAction(dialogBuilder.context,
                                    R.string.notification_summary_no_eligible_notifications_info, dialogBuilder, 6,
                                    R.string.button_okay), null, false, false, null, null, 126);
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    DialogBuilder dialogBuilder = (DialogBuilder) object;
                    // Cases 7 and 10 build the same layout (thank-you title, heart icon, single
                    // okay button) and differ only in the message string passed to
                    // `textWithAction`.
                    Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.thank_you));
                    // Adds the heart icon between the title and the button.
                    DialogBuilder.setIcon(dialogBuilder, R.drawable.ic_ip_act_heart, 2);
                    DialogBuilder.setPositiveButton(dialogBuilder,
                            StringUtils.textWithAction(context, R.string.survey_thank_you, dialogBuilder, 6,
                                    R.string.button_okay), null, false, false, null, null, 126);
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    LauncherModelHost host = (LauncherModelHost) object;
                    // The detail text is read before the header, and may be null just like the
                    // subtitle.
                    CharSequence detailText = host.detail.text;
                    StringBuilder builder = new StringBuilder();
                    EntryHeader header = host.header;
                    builder.append(header.title);
                    CharSequence subtitle = header.subtitle;
                    // Formats as "title (subtitle): text", skipping absent parts.
                    if (subtitle != null) {
                        builder.append(" (");
                        builder.append(subtitle);
                        builder.append(")");
                    }
                    if (detailText != null) {
                        builder.append(": ");
                        builder.append(detailText);
                    }
                    return builder.toString();
                }
                case 9: {
                    // `DISTINCT` returns each `work_spec_id` once even when several rows share it;
                    // the value is read by position 0 because the select list has one column.
                    DbCursor dbCursor = ((DatabaseHost) object)
                            .rawQuery("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    ArrayList<String> arrayList;
                    try {
                        // The list is created inside the try, so an empty table returns an empty
                        // list, never null.
                        arrayList = new ArrayList<>();
                        while (dbCursor.moveToNext()) {
                            arrayList.add(dbCursor.getString(0));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return arrayList;
                }
                case 10: {
                    DialogBuilder dialogBuilder = (DialogBuilder) object;
                    Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.thank_you));
                    DialogBuilder.setIcon(dialogBuilder, R.drawable.ic_ip_act_heart, 2);
                    DialogBuilder.setPositiveButton(dialogBuilder,
                            StringUtils.textWithAction(context,
                                    R.string.accept_new_terms_analytics_enabled_thank_you_message, dialogBuilder, 6,
                                    R.string.button_okay), null, false, false, null, null, 126);
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    // Same cast-then-return pattern as case 1.
                    DiagnosticsService diagnosticsService = (DiagnosticsService) object;
                    DiagnosticsConfig diagnosticsConfig = DiagnosticsConfigHolder.INSTANCE;
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    SizedItem sizedItem = (SizedItem) object;
                    Object item = sizedItem.item;
                    // Only items that expose metadata can add a second entry; any other item is
                    // measured alone by the final return.
                    if (item instanceof MetadataSource) {
                        Metadata metadata = ((MetadataSource) item).getMetadata();
                        // At least one of `info`, `label`, `extra` or `tag` must be set. For
                        // example, metadata with only a `label` still qualifies, while metadata
                        // with all four null, or no metadata at all, falls through to measuring
                        // `sizedItem` alone.
                        if (metadata != null && (metadata.info != null || metadata.label != null
                                || metadata.extra != null || metadata.tag != null)) {
                            // Metadata is fetched a second time here; if `info` is null, which is
                            // possible when only the other fields were set, a `DefaultInfo` with
                            // fixed arguments is used instead.
                            Metadata currentMetadata = ((MetadataSource) sizedItem.item).getMetadata();
                            DefaultInfo defaultInfo;
                            if (currentMetadata == null || (defaultInfo = currentMetadata.info) == null) {
                                defaultInfo = new DefaultInfo(0L, 0L, null, null, null, null, null, 0L, null, null,
                                        null, 0L, null, null, 65535);
                            }
                            // The measured array holds the original item first and then a
                            // companion with the same width and height that carries the info, so
                            // both are measured at one size.
                            SizedItem[] sizedItemArray = new SizedItem[2];
                            int width = sizedItem.width;
                            int height = sizedItem.height;
                            sizedItemArray[0] = sizedItem;
                            sizedItemArray[1] = new SizedItem(defaultInfo, width, height);
                            return Sizer.measure(sizedItemArray);
                        }
                    }
                    return Sizer.measure(new SizedItem[]{sizedItem});
                }
                case 13:
                    ((KeyedSink) object).put(SinkKeys.DEFAULT_KEY, UnitValue.INSTANCE);
                    return UnitValue.INSTANCE;
                case 14: {
                    DbCursor dbCursor = ((DatabaseHost) object).rawQuery("SELECT * FROM Theme");
                    ArrayList<ThemeRecord> arrayList;
                    try {
                        // Column indices are resolved once by name before the loop, so each row is
                        // read by position; if the schema's column order changes, this still
                        // works.
                        int n = CursorUtils.columnIndex(dbCursor, "theme_id");
                        int n7 = CursorUtils.columnIndex(dbCursor, "wallpaper_id");
                        int n8 = CursorUtils.columnIndex(dbCursor, "icon_pack_package_name");
                        int n9 = CursorUtils.columnIndex(dbCursor, "icon_pack_display_name");
                        int n10 = CursorUtils.columnIndex(dbCursor, "icon_size_percentage");
                        int n11 = CursorUtils.columnIndex(dbCursor, "icon_shape_id");
                        int n12 = CursorUtils.columnIndex(dbCursor, "font_id");
                        int n13 = CursorUtils.columnIndex(dbCursor, "prefer_hybrid_mode");
                        int n14 = CursorUtils.columnIndex(dbCursor, "text_color_strategy");
                        int n15 = CursorUtils.columnIndex(dbCursor, "theme_color_override");
                        int n16 = CursorUtils.columnIndex(dbCursor, "at_a_glance_style_uuid");
                        int n17 = CursorUtils.columnIndex(dbCursor, "top_padding_percentage");
                        int n18 = CursorUtils.columnIndex(dbCursor, "created_at");
                        int n19 = CursorUtils.columnIndex(dbCursor, "creation_reason");
                        int n20 = CursorUtils.columnIndex(dbCursor, "creation_reason_payload");
                        arrayList = new ArrayList<>();
                        while (dbCursor.moveToNext()) {
                            String string3 = dbCursor.getString(n);
                            String string4 = dbCursor.getString(n7);
                            // The nullable columns are the icon pack name and display name, the
                            // text colour strategy, the theme colour override and the creation
                            // payload. Each is checked with `isNull` first; the other columns are
                            // read directly.
                            String packageName = dbCursor.isNull(n8) ? null : dbCursor.getString(n8);
                            String string5 = dbCursor.isNull(n9) ? null : dbCursor.getString(n9);
                            // Integer columns come back as long and are narrowed to `int`; icon
                            // size and shape are always read this way, with no null check.
                            int n21 = (int) dbCursor.getLong(n10);
                            int n22 = (int) dbCursor.getLong(n11);
                            String string6 = dbCursor.getString(n12);
                            // The boolean is stored as an integer, where any non-zero value means
                            // true: 1 gives true and 0 gives false.
                            boolean bl = (int) dbCursor.getLong(n13) != 0;
                            Integer n23 = dbCursor.isNull(n14) ? null : Integer.valueOf((int) dbCursor.getLong(n14));
                            Integer n24 = dbCursor.isNull(n15) ? null : Integer.valueOf((int) dbCursor.getLong(n15));
                            String string7 = dbCursor.getString(n16);
                            // Top padding is read as a double and narrowed to `float`.
                            float f = (float) dbCursor.getDouble(n17);
                            long l = dbCursor.getLong(n18);
                            String string8 = dbCursor.getString(n19);
                            String string9 = dbCursor.isNull(n20) ? null : dbCursor.getString(n20);
                            // Constructor arguments follow the column order resolved above, with
                            // the nullable ones passed as null when the column is SQL NULL.
                            arrayList.add(new ThemeRecord(string3, string4, packageName, string5, n21, n22, string6,
                                    bl, n23, n24, string7, f, l, string8, string9));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return arrayList;
                }
                case 15: {
                    // Stays null unless a row is found, so an empty `ThemeLogRecord` table makes
                    // this branch return null.
                    LatestThemeLog latestThemeLog = null;
                    DbCursor dbCursor = ((DatabaseHost) object)
                            .rawQuery("SELECT * FROM ThemeLogRecord ORDER BY applied_on DESC LIMIT 1");
                    try {
                        int n = CursorUtils.columnIndex(dbCursor, "entity_id");
                        int n2 = CursorUtils.columnIndex(dbCursor, "theme_id");
                        int n3 = CursorUtils.columnIndex(dbCursor, "applied_on");
                        if (dbCursor.moveToNext()) {
                            int n4 = (int) dbCursor.getLong(n);
                            String string3 = dbCursor.getString(n2);
                            long l = dbCursor.getLong(n3);
                            // The constructor takes `applied_on`, then `theme_id`, then
                            // `entity_id`, which is the reverse of the order the columns are
                            // resolved.
                            latestThemeLog = new LatestThemeLog(l, string3, n4);
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return latestThemeLog;
                }
                case 16: {
                    DbCursor dbCursor = ((DatabaseHost) object)
                            .rawQuery("\n        SELECT theme_id, MAX(applied_on) AS last_applied_on\n        FROM ThemeLogRecord\n        GROUP BY theme_id\n        ");
                    ArrayList<ThemeUsage> arrayList;
                    try {
                        arrayList = new ArrayList<>();
                        while (dbCursor.moveToNext()) {
                            // Read by position: 0 is `theme_id` and 1 is the aliased
                            // `last_applied_on`, as fixed by the select list.
                            String string2 = dbCursor.getString(0);
                            long l = dbCursor.getLong(1);
                            arrayList.add(new ThemeUsage(string2, l));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return arrayList;
                }
                case 17: {
                    PrefsFlags prefsFlags = (PrefsFlags) object;
                    // All three flags are set to true in one step and none is cleared.
                    prefsFlags.shown = true;
                    prefsFlags.applied = true;
                    prefsFlags.pending = true;
                    return UnitValue.INSTANCE;
                }
                case 18: {
                    SpecBuilder specBuilder = (SpecBuilder) object;
                    ThemesCompanion companion = ThemesActivity.Companion;
                    ThemeSpecs.Companion.getClass();
                    // The three arguments are passed to `configure` as fixed values.
                    specBuilder.configure(0.5F, 7, 0);
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    DialogBuilder dialogBuilder = (DialogBuilder) object;
                    ThemesCompanion companion = ThemesActivity.Companion;
                    Context context = dialogBuilder.context;
                    // The message is built from the delete-theme title and message strings through
                    // `StringUtils.titledMessage`.
                    DialogBuilder.setMessage(dialogBuilder,
                            StringUtils.titledMessage(context, R.string.delete_theme_dialog_title, dialogBuilder,
                                    R.string.delete_theme_dialog_message), 6);
                    // Adds a delete button and a cancel button.
                    DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_delete), null,
                            false, false, null, null, 126);
                    DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_cancel), false,
                            null, 14);
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    BaseLauncherActivity activity = (BaseLauncherActivity) object;
                    // Only a `HomeActivity` is marked for refresh; other `BaseLauncherActivity`
                    // types pass through unchanged and still get `UnitValue.INSTANCE`.
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).needsRefresh = true;
                    }
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    // Fills another graph using the same bind step as `registerServices`, but many
                    // bindings here are finished differently.
                    ModuleGraph taskScope = (ModuleGraph) object;
                    Binding t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider41.class), null, new ScopedFactory(0), 1), taskScope);
                    // Instead of an `EventListCache` entry, this binding is wrapped with
                    // `Bindings.wrap` and passed to `MathUtil.checkRegistration` together with a
                    // second class, here `Provider42`. The lines below alternate between this form
                    // and the `RegistrationEntry` form.
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider42.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider43.class), null, new ScopedFactory(11), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider44.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider45.class), null, new ScopedFactory(17), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider46.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider47.class), null, new ScopedFactory(18), 1), taskScope);
                    // This binding uses the plain `RegistrationEntry` form, with no second class.
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider48.class), null, new ScopedFactory(19), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider49.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider50.class), null, new ScopedFactory(20), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider51.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider52.class), null, new ScopedFactory(21), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider53.class), null, new ScopedFactory(22), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider54.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider55.class), null, new ScopedFactory(23), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    // From here up to `Provider62`, bindings use `EntryFactory` with indices 20 to
                    // 29, while the rest of this branch uses `ScopedFactory` with 0 to 23.
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(AppWrapper.class), null, new EntryFactory(20), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider56.class), null, new EntryFactory(21), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider57.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider58.class), null, new EntryFactory(22), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    // Pairs the font settings binding with `FontSelectionRepository` through
                    // `checkRegistration`.
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(FontSettingsController.class), null, new EntryFactory(23), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(FontSelectionRepository.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider59.class), null, new EntryFactory(24), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(AppScope.class), null, new EntryFactory(25), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider60.class), null, new EntryFactory(26), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider61.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(ProtoField.class), null, new EntryFactory(27), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(UrlResolver.class), null, new EntryFactory(28), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider62.class), null, new EntryFactory(29), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider63.class), null, new ScopedFactory(1), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider64.class));
                    // Pairs the icon shape binding with `IconApplicable`.
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(IconShapeApplier.class), null, new ScopedFactory(2), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(IconApplicable.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider66.class), null, new ScopedFactory(3), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(ExecutorHolder.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(PropertyKeys.class), null, new ScopedFactory(4), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(ContentSource.class), null, new ScopedFactory(5), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider67.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider68.class), null, new ScopedFactory(6), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider69.class), null, new ScopedFactory(7), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider70.class), null, new ScopedFactory(8), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider71.class), null, new ScopedFactory(9), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider72.class), null, new ScopedFactory(10), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(WallpaperAccessChecker.class), null, new ScopedFactory(12), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(PrivateSpaceFilter.class), null, new ScopedFactory(13), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(FontPredicateFilter.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider74.class), null, new ScopedFactory(14), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(Provider75.class));
                    // The theme repository binding is paired with `ThemeSource` through the same
                    // wrap-and-check form.
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(ThemeRepository.class), null, new ScopedFactory(15), 1), taskScope);
                    MathUtil.checkRegistration(Bindings.wrap(taskScope, t, null), AppContextHolder.of(ThemeSource.class));
                    t = Bindings.bind(new ProviderKey(AppContextHolder.of(Provider77.class), null, new ScopedFactory(16), 1), taskScope);
                    EventListCache.add(new RegistrationEntry(taskScope, t), null);
                    // Like `registerServices`, this returns the unit marker; the bindings remain
                    // in `taskScope`.
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    Context context = (Context) object;
                    return null;
                }
                case 23: {
                    LoadResult loadResult = (LoadResult) object;
                    boolean bl = false;
                    // Cases 23 and 24 are identical: the result is true only when `status` equals
                    // 5, and false for every other status.
                    if (loadResult.status == 5) {
                        bl = true;
                    }
                    return bl;
                }
                case 24: {
                    LoadResult loadResult = (LoadResult) object;
                    boolean bl = false;
                    if (loadResult.status == 5) {
                        bl = true;
                    }
                    return bl;
                }
                case 25: {
                    LoadResult loadResult = (LoadResult) object;
                    boolean bl = false;
                    // Unlike cases 23 and 24, this one tests `kind`, not `status`: true only when
                    // `kind` is 1.
                    if (loadResult.kind == 1) {
                        bl = true;
                    }
                    return bl;
                }
                case 26:
                    // Advances the cursor by one row as a side effect and returns whether a row
                    // was there, so repeated calls walk the cursor.
                    return ((DbCursor) object).moveToNext();
                case 27: {
                    DbCursor dbCursor = (DbCursor) object;
                    StringList stringList = new StringList();
                    // Reads column 0 of every remaining row as an `int`. The cursor is consumed to
                    // its end but not closed in this branch, so closing it stays with the caller.
                    while (dbCursor.moveToNext()) {
                        stringList.add((int) dbCursor.getLong(0));
                    }
                    // The collected values go through `KeywordFilter.filter`, and its result
                    // becomes the return value.
                    return KeywordFilter.filter(stringList);
                }
                case 28:
                    // Label 28 is the only path into `registerServices`.
                    return this.registerServices(object);
                default: {
                    // Reached for label 29, created inside `registerServices`, and for any other
                    // label above 28 or below 0.
                    ProviderKey providerKey = (ProviderKey) object;
                    // `ListUtils.plus` gives a list with `SecondaryService` appended, and that
                    // list replaces `secondaryTypes` on the key.
                    providerKey.secondaryTypes = ListUtils.plus(providerKey.secondaryTypes,
                            AppContextHolder.of(SecondaryService.class));
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // `rethrow` never returns, because it always throws. Writing `throw` before the call
            // lets the compiler see that the catch block cannot finish normally.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter `T` is unchecked and erased at run time. The original
        // throwable is therefore thrown as it is, and a checked exception can leave `invoke`
        // without being declared.
        throw (T) thrown;
    }
}
