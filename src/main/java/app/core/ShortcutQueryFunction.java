/*
 * Packs many small, unrelated functions behind one ActionFunction and picks one by the integer
 * operation fixed when the object is built. Several branches run SQL on a DbConnection passed as
 * the argument. They read the Shortcut table into ShortcutEntity, MinimalShortcut, ShortcutStamp
 * or id lists, or delete every row of Shortcut or SimilarApp. Other branches turn a positional
 * list of raw values into value objects such as ShortcutSpec and ShortcutConfig through per-field
 * adapters, build launcher-default dialogs and preview drawables, register fourteen feature
 * bindings on a ModuleGraph, or check that intent strings hold no newline. The only state is the
 * operation code, so calls need no order, and every throwable leaves invoke unchecked through
 * rethrow.
 */
package app.core;

import kotlin.Unit;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.EntityException;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one operation code for its whole life, so a caller needing several
 * behaviours builds several instances. invoke takes a single untyped argument whose expected type
 * depends on that code: a DbConnection, a Context, a List, an Integer and so on. A wrong argument
 * type fails with a ClassCastException when the branch casts it.
 */
public final class ShortcutQueryFunction implements ActionFunction {
    /**
     * Branch selector read once per call by invoke. Codes 0 through 28 each have their own case,
     * and every other value, negative ones included, falls through to the default branch that
     * clears SimilarApp.
     */
    public final int operation;

    /**
     * Returns an ArrayList of ShortcutEntity for every Shortcut row whose flags have bit value 2
     * set, in the order SQLite yields them, because the query has no ORDER BY. The argument must
     * be a DbConnection. The checked Exception it declares is absorbed by invoke's catch-all. An
     * empty table or no matching rows gives an empty list, not null.
     */
    private final Object selectFlagged(Object obj) throws Exception {
        // SQLite treats a non-zero integer as true, so flags & 2 keeps rows where that bit is set.
        // For example, flags 6 gives 6 & 2 = 2 and the row is kept, while flags 5 gives 0 and the
        // row is dropped.
        SqliteStatement statement = ((DbConnection) obj)
                .prepare("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ");
        ArrayList list;
        try {
            // Column positions are looked up by name once, before stepping, because SELECT * fixes
            // no column order in the query text. Each row then reads by these cached indices
            // instead of searching names again.
            int idIndex = CursorUtil.getColumnIndex(statement, "id");
            int packageNameIndex = CursorUtil.getColumnIndex(statement, "package_name");
            int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
            int userIndex = CursorUtil.getColumnIndex(statement, "user");
            int shortcutIdIndex = CursorUtil.getColumnIndex(statement, "shortcut_id");
            int launchIntentsIndex = CursorUtil.getColumnIndex(statement, "launch_intents");
            int categoriesIndex = CursorUtil.getColumnIndex(statement, "categories");
            int labelIndex = CursorUtil.getColumnIndex(statement, "label");
            int originalLabelIndex = CursorUtil.getColumnIndex(statement, "original_label");
            int normalizedLabelIndex = CursorUtil.getColumnIndex(statement, "normalized_label");
            int sectionLabelIndex = CursorUtil.getColumnIndex(statement, "section_label");
            int flagsIndex = CursorUtil.getColumnIndex(statement, "flags");
            int originalIconIndex = CursorUtil.getColumnIndex(statement, "original_icon");
            int timeStampIndex = CursorUtil.getColumnIndex(statement, "time_stamp");
            int typeIndex = CursorUtil.getColumnIndex(statement, "type");
            int fallbackAppIdIndex = CursorUtil.getColumnIndex(statement, "fallback_app_id");
            int appIdIndex = CursorUtil.getColumnIndex(statement, "app_id");
            int usageIndex = CursorUtil.getColumnIndex(statement, "usage");
            int iconResIndex = CursorUtil.getColumnIndex(statement, "icon_res");
            int longLabelIndex = CursorUtil.getColumnIndex(statement, "long_label");
            int rankIndex = CursorUtil.getColumnIndex(statement, "rank");
            int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
            int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
            int iconNotBadgedIndex = CursorUtil.getColumnIndex(statement, "icon_not_badged");
            int originalIconColorIndex = CursorUtil.getColumnIndex(statement, "original_icon_color");
            int iconColorIndex = CursorUtil.getColumnIndex(statement, "icon_color");
            // The list is created inside the try, so if an index lookup throws, the statement is
            // still closed and nothing is returned.
            list = new ArrayList<>();
            // Each step moves to the next result row and returns false after the last one, which
            // ends the loop. A table with no matching rows gives an empty list.
            while (statement.step()) {
                // The SQLite integer is read as a long and narrowed to int, keeping only the low
                // 32 bits. A stored value above Integer.MAX_VALUE would therefore change.
                int id = (int) statement.getLong(idIndex);
                String packageName = statement.getString(packageNameIndex);
                // Nullable columns are tested with isNull before reading so a SQL NULL becomes
                // Java null. Columns read without that test are taken as always present.
                String className = statement.isNull(classNameIndex) ? null : statement.getString(classNameIndex);
                long user = statement.getLong(userIndex);
                String shortcutId = statement.getString(shortcutIdIndex);
                String launchIntents = statement.getString(launchIntentsIndex);
                String categories = statement.getString(categoriesIndex);
                String label = statement.getString(labelIndex);
                String originalLabel = statement.isNull(originalLabelIndex) ? null : statement.getString(originalLabelIndex);
                String normalizedLabelText = statement.getString(normalizedLabelIndex);
                LabelType.Companion.getClass();
                // The stored normalized label text is turned into a LabelType object before it
                // reaches the entity constructor.
                LabelType normalizedLabel = LabelParser.parse(normalizedLabelText);
                String sectionLabel = statement.getString(sectionLabelIndex);
                int flags = (int) statement.getLong(flagsIndex);
                byte[] originalIcon = statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex);
                long timeStamp = statement.getLong(timeStampIndex);
                int type = (int) statement.getLong(typeIndex);
                int fallbackAppId = (int) statement.getLong(fallbackAppIdIndex);
                int appId = (int) statement.getLong(appIdIndex);
                int usage = (int) statement.getLong(usageIndex);
                String iconRes = statement.isNull(iconResIndex) ? null : statement.getString(iconResIndex);
                String longLabel;
                if (statement.isNull(longLabelIndex)) {
                    longLabel = null;
                } else {
                    longLabel = statement.getString(longLabelIndex);
                }
                int rank = (int) statement.getLong(rankIndex);
                Long customIconId = statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex));
                // The constructor takes 22 values in column order. The icon blobs and the two
                // colour ints are not constructor parameters and are assigned on the built object
                // just after.
                ShortcutEntity entity = new ShortcutEntity(id, packageName, className, user, shortcutId, launchIntents,
                        categories, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, timeStamp,
                        type, fallbackAppId, appId, usage, iconRes, longLabel, rank, customIconId);
                // Both icon blobs keep SQL NULL as a null field, so a row with no stored icon
                // yields an entity whose icon is null.
                if (statement.isNull(iconIndex)) {
                    entity.icon = null;
                } else {
                    entity.icon = statement.getBlob(iconIndex);
                }
                if (statement.isNull(iconNotBadgedIndex)) {
                    entity.iconNotBadged = null;
                } else {
                    entity.iconNotBadged = statement.getBlob(iconNotBadgedIndex);
                }
                // Colour columns are read without a null test and narrowed to int. A packed 32-bit
                // colour value fits that range.
                entity.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                entity.iconColor = (int) statement.getLong(iconColorIndex);
                list.add(entity);
            }
        } finally {
            // Closing in finally releases the prepared statement even when a read or a constructor
            // throws part-way through the rows.
            statement.close();
        }
        return list;
    }

    /**
     * Same row mapping as selectFlagged, differing only in which rows are read and their order.
     * Only rows with type 0 are returned, and it runs when invoke gets operation 23.
     */
    private final Object selectOrderedByRank(Object obj) throws Exception {
        // Rows whose flags have bit value 4 set come first, since flags & 4 is 4 for them and 0
        // otherwise and DESC puts 4 before 0. Within each group, rank ascends. For rows A(flags 4,
        // rank 5), B(flags 0, rank 1) and C(flags 4, rank 2), the order is C, A, B.
        SqliteStatement statement = ((DbConnection) obj)
                .prepare("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ");
        ArrayList list;
        try {
            // Column positions are resolved by name exactly as in selectFlagged. A schema change
            // to Shortcut has to be mirrored in this method, selectFlagged and the operation 21
            // branch alike.
            int idIndex = CursorUtil.getColumnIndex(statement, "id");
            int packageNameIndex = CursorUtil.getColumnIndex(statement, "package_name");
            int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
            int userIndex = CursorUtil.getColumnIndex(statement, "user");
            int shortcutIdIndex = CursorUtil.getColumnIndex(statement, "shortcut_id");
            int launchIntentsIndex = CursorUtil.getColumnIndex(statement, "launch_intents");
            int categoriesIndex = CursorUtil.getColumnIndex(statement, "categories");
            int labelIndex = CursorUtil.getColumnIndex(statement, "label");
            int originalLabelIndex = CursorUtil.getColumnIndex(statement, "original_label");
            int normalizedLabelIndex = CursorUtil.getColumnIndex(statement, "normalized_label");
            int sectionLabelIndex = CursorUtil.getColumnIndex(statement, "section_label");
            int flagsIndex = CursorUtil.getColumnIndex(statement, "flags");
            int originalIconIndex = CursorUtil.getColumnIndex(statement, "original_icon");
            int timeStampIndex = CursorUtil.getColumnIndex(statement, "time_stamp");
            int typeIndex = CursorUtil.getColumnIndex(statement, "type");
            int fallbackAppIdIndex = CursorUtil.getColumnIndex(statement, "fallback_app_id");
            int appIdIndex = CursorUtil.getColumnIndex(statement, "app_id");
            int usageIndex = CursorUtil.getColumnIndex(statement, "usage");
            int iconResIndex = CursorUtil.getColumnIndex(statement, "icon_res");
            int longLabelIndex = CursorUtil.getColumnIndex(statement, "long_label");
            int rankIndex = CursorUtil.getColumnIndex(statement, "rank");
            int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
            int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
            int iconNotBadgedIndex = CursorUtil.getColumnIndex(statement, "icon_not_badged");
            int originalIconColorIndex = CursorUtil.getColumnIndex(statement, "original_icon_color");
            int iconColorIndex = CursorUtil.getColumnIndex(statement, "icon_color");
            list = new ArrayList<>();
            // Each row is read with the same null rules as selectFlagged. The list keeps the ORDER
            // BY order because rows are appended as they arrive.
            while (statement.step()) {
                int id = (int) statement.getLong(idIndex);
                String packageName = statement.getString(packageNameIndex);
                String className = statement.isNull(classNameIndex) ? null : statement.getString(classNameIndex);
                long user = statement.getLong(userIndex);
                String shortcutId = statement.getString(shortcutIdIndex);
                String launchIntents = statement.getString(launchIntentsIndex);
                String categories = statement.getString(categoriesIndex);
                String label = statement.getString(labelIndex);
                String originalLabel = statement.isNull(originalLabelIndex) ? null : statement.getString(originalLabelIndex);
                String normalizedLabelText = statement.getString(normalizedLabelIndex);
                LabelType.Companion.getClass();
                LabelType normalizedLabel = LabelParser.parse(normalizedLabelText);
                String sectionLabel = statement.getString(sectionLabelIndex);
                int flags = (int) statement.getLong(flagsIndex);
                byte[] originalIcon = statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex);
                long timeStamp = statement.getLong(timeStampIndex);
                int type = (int) statement.getLong(typeIndex);
                int fallbackAppId = (int) statement.getLong(fallbackAppIdIndex);
                int appId = (int) statement.getLong(appIdIndex);
                int usage = (int) statement.getLong(usageIndex);
                String iconRes = statement.isNull(iconResIndex) ? null : statement.getString(iconResIndex);
                String longLabel;
                if (statement.isNull(longLabelIndex)) {
                    longLabel = null;
                } else {
                    longLabel = statement.getString(longLabelIndex);
                }
                // Rank is read back as stored. It is the second sort key of this query, so the
                // returned list ascends by it within each flag group.
                int rank = (int) statement.getLong(rankIndex);
                Long customIconId = statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex));
                // The same 22-argument constructor as in selectFlagged, with icons and colours
                // assigned after it.
                ShortcutEntity entity = new ShortcutEntity(id, packageName, className, user, shortcutId, launchIntents,
                        categories, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, timeStamp,
                        type, fallbackAppId, appId, usage, iconRes, longLabel, rank, customIconId);
                if (statement.isNull(iconIndex)) {
                    entity.icon = null;
                } else {
                    entity.icon = statement.getBlob(iconIndex);
                }
                if (statement.isNull(iconNotBadgedIndex)) {
                    entity.iconNotBadged = null;
                } else {
                    entity.iconNotBadged = statement.getBlob(iconNotBadgedIndex);
                }
                entity.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                entity.iconColor = (int) statement.getLong(iconColorIndex);
                list.add(entity);
            }
        } finally {
            // The statement is released in finally whether stepping finished or threw.
            statement.close();
        }
        return list;
    }

    /**
     * Dispatches on operation and returns the branch result as Object. Side-effect-only branches
     * return the shared Unit instance. Query branches return ArrayLists, and the rest return a
     * value object, a Drawable, a Boolean, an Integer or the checked string.
     */
    @Override
    public final Object invoke(Object obj) {
        // Everything thrown inside, including checked exceptions from the SQL helpers and
        // EntityException, is caught and passed on unchanged through rethrow, so invoke needs no
        // throws clause.
        try {
            int operation = this.operation;
            // The Unit singleton is the result of every branch that only changes its argument or a
            // database table.
            Unit unit = UnitValue.INSTANCE;
            // This is the result of operation 13 when the argument is null.
            boolean whenNull = true;
            // Each case returns, so no case falls through into the next.
            switch (operation) {
                // Casts the argument to String, with null kept as null, and wraps it in a
                // StringValue.
                case 0:
                    {
                        String str = obj != null ? (String) obj : null;
                        return new StringValue(str);
                    }
                case 1:
                    {
                        // Expects a list of at least nine raw values in a fixed order: id, name,
                        // time, category, boolean, colour, byte, rank and toggle. Each element is
                        // converted by its own field converter or adapter.
                        List list = (List) obj;
                        // For the id, name, time and rank elements, a non-null raw value is passed
                        // to the pair's converter and the int or long inside the result is kept.
                        Object idRaw = list.get(0);
                        ProtoFieldPair idField = LogFields.locationPair;
                        Boolean bool = Boolean.FALSE;
                        ObjectsUtil.areEqual(idRaw, bool);
                        int id = (idRaw != null
                                ? (IdValue) idField.converter.invoke(idRaw) : null).value;
                        // The name element is converted like the id, and only the int value of the
                        // resulting NameValue reaches ShortcutSpec.
                        Object nameRaw = list.get(1);
                        ProtoFieldPair nameField = LogFields.networkPair;
                        ObjectsUtil.areEqual(nameRaw, bool);
                        int name = (nameRaw != null
                                ? (NameValue) nameField.converter.invoke(nameRaw) : null).value;
                        // The time element uses the experimentPair converter and yields a long,
                        // which the operation 2 branch also uses for both of its time values.
                        Object timeRaw = list.get(2);
                        KProperty[] properties = LongValue.properties;
                        ProtoFieldPair timeField = LogFields.experimentPair;
                        ObjectsUtil.areEqual(timeRaw, bool);
                        long time = (timeRaw != null
                                ? (LongValue) timeField.converter.invoke(timeRaw)
                                : null).value;
                        // For object-valued elements, both Boolean.FALSE and null map to a null
                        // field. Any other value goes through the field's adapter, cast to
                        // ActionFunction. So FALSE gives null category, while a real raw value
                        // gives the adapter's ShortcutCategory.
                        Object categoryRaw = list.get(3);
                        ShortcutCategory defaultCategory = ShortcutCategory.DEFAULT;
                        ProtoField categoryField = LogFields.eventTimezoneField;
                        ShortcutCategory category = ObjectsUtil.areEqual(categoryRaw, bool) || categoryRaw == null ? null
                                : (ShortcutCategory) ((ActionFunction) categoryField.adapter)
                                .invoke(categoryRaw);
                        // The boolean element uses the shared CacheFactory adapter, the same kind
                        // of object the operation 3 branch builds.
                        Object boolRaw = list.get(4);
                        ProtoField boolAdapter = CacheFactory.boolAdapter;
                        BoolValue boolValue = ObjectsUtil.areEqual(boolRaw, bool) || boolRaw == null
                                ? null
                                : (BoolValue) ((ActionFunction) boolAdapter.adapter)
                                .invoke(boolRaw);
                        // The colour element follows the same rule: FALSE or null gives null,
                        // anything else goes through the settingsField adapter.
                        Object colorRaw = list.get(5);
                        ColorValue defaultColor = ColorValue.DEFAULT;
                        ProtoField colorField = LogFields.settingsField;
                        ColorValue color = ObjectsUtil.areEqual(colorRaw, bool)
                                || colorRaw == null ? null
                                : (ColorValue) ((ActionFunction) colorField.adapter)
                                .invoke(colorRaw);
                        // Unlike category or colour, the byte element keeps only the int value of
                        // the ByteValue, which the operation 5 branch creates from an Integer.
                        Object byteRaw = list.get(6);
                        ProtoField byteAdapter = CacheFactory.byteAdapter;
                        int byteValue = (ObjectsUtil.areEqual(byteRaw, bool) || byteRaw == null
                                ? null
                                : (ByteValue) ((ActionFunction) byteAdapter.adapter)
                                .invoke(byteRaw)).value;
                        // The rank element is converted through prefsPair and reduced to its int
                        // value.
                        Object rankRaw = list.get(7);
                        ProtoFieldPair rankField = LogFields.prefsPair;
                        ObjectsUtil.areEqual(rankRaw, bool);
                        int rank = (rankRaw != null
                                ? (RankValue) rankField.converter.invoke(rankRaw) : null).value;
                        // The toggle element uses the CacheFactory adapter, whose result type
                        // matches the ToggleValue built by operation 6.
                        Object toggleRaw = list.get(8);
                        ProtoField toggleAdapter = CacheFactory.toggleAdapter;
                        ToggleValue toggle;
                        if (ObjectsUtil.areEqual(toggleRaw, bool) || toggleRaw == null) {
                            toggle = null;
                        } else {
                            toggle = (ToggleValue) ((ActionFunction) toggleAdapter.adapter)
                                    .invoke(toggleRaw);
                        }
                        // The nine converted values go to the constructor in list order.
                        return new ShortcutSpec(id, name, time, category, boolValue,
                                color, byteValue, rank, toggle);
                    }
                case 2:
                    {
                        // Expects a list of at least fourteen raw values. Element 5 is not read,
                        // and null is passed in the matching constructor position.
                        List list = (List) obj;
                        // The start element becomes a LongCompare. Boolean.FALSE maps to
                        // LongCompare.ZERO, and any other value must be an Integer converted by
                        // TimeConverter.toLong.
                        Object startRaw = list.get(0);
                        int kind = LongCompare.companion;
                        Boolean bool = Boolean.FALSE;
                        ObjectsUtil.areEqual(startRaw, bool);
                        LongCompare start;
                        // The equality test with FALSE comes before the Integer cast, so a FALSE
                        // element never reaches that cast.
                        if (startRaw != null) {
                            if (startRaw.equals(bool)) {
                                long zero = LongCompare.ZERO;
                                start = new LongCompare(zero);
                            } else {
                                long converted = TimeConverter.toLong((Integer) startRaw);
                                start = new LongCompare(converted);
                            }
                        } else {
                            start = null;
                        }
                        long startValue = start.value;
                        // The converter is fetched once and reused for the second time element at
                        // index 7.
                        Object timeRaw = list.get(1);
                        KProperty[] properties = LongValue.properties;
                        ActionFunction timeConverter = LogFields.experimentPair.converter;
                        ObjectsUtil.areEqual(timeRaw, bool);
                        long time = (timeRaw != null ? (LongValue) timeConverter.invoke(timeRaw) : null).value;
                        // The type element follows the shared rule: FALSE or null gives null,
                        // otherwise the networkInfoField adapter output is used.
                        Object typeRaw = list.get(2);
                        TypeRef defaultType = TypeRef.DEFAULT;
                        ProtoField typeRefField = LogFields.networkInfoField;
                        TypeRef typeRef = ObjectsUtil.areEqual(typeRaw, bool)
                                || typeRaw == null ? null
                                : (TypeRef) ((ActionFunction) typeRefField.adapter)
                                .invoke(typeRaw);
                        // The section element goes through the userPair adapter under the same
                        // FALSE-or-null rule.
                        Object sectionRaw = list.get(3);
                        ProtoField sectionField = LogFields.userPair;
                        SectionValue section = ObjectsUtil.areEqual(sectionRaw, bool) || sectionRaw == null
                                ? null
                                : (SectionValue) ((ActionFunction) sectionField.adapter)
                                .invoke(sectionRaw);
                        // The options element goes through the configPair adapter under the same
                        // rule.
                        Object optionsRaw = list.get(4);
                        ProtoField optionsField = LogFields.configPair;
                        OptionsValue options = ObjectsUtil.areEqual(optionsRaw, bool)
                                || optionsRaw == null ? null
                                : (OptionsValue) ((ActionFunction) optionsField.adapter)
                                .invoke(optionsRaw);
                        // The text element is taken as a String cast, null allowed, with no
                        // adapter.
                        Object textRaw = list.get(6);
                        String text = textRaw != null ? (String) textRaw : null;
                        // The second time element reuses the converter from index 1 and keeps its
                        // long value.
                        Object secondTimeRaw = list.get(7);
                        ObjectsUtil.areEqual(secondTimeRaw, bool);
                        long secondTime = (secondTimeRaw != null ? (LongValue) timeConverter.invoke(secondTimeRaw) : null).value;
                        // The state element goes through the deviceInfoField adapter, with FALSE
                        // or null giving null.
                        Object stateRaw = list.get(8);
                        ProtoField stateField = LogFields.deviceInfoField;
                        StateValue state = ObjectsUtil.areEqual(stateRaw, bool) || stateRaw == null ? null
                                : (StateValue) ((ActionFunction) stateField.adapter)
                                .invoke(stateRaw);
                        // The group element goes through the productSupportField adapter under the
                        // same rule.
                        Object groupRaw = list.get(9);
                        ProtoField groupField = LogFields.productSupportField;
                        GroupValue group = ObjectsUtil.areEqual(groupRaw, bool) || groupRaw == null
                                ? null
                                : (GroupValue) ((ActionFunction) groupField.adapter)
                                .invoke(groupRaw);
                        // The index element goes through the sequenceField adapter, with FALSE or
                        // null giving null.
                        Object indexRaw = list.get(10);
                        IndexValue defaultIndex = IndexValue.DEFAULT;
                        ProtoField indexField = LogFields.sequenceField;
                        IndexValue index = ObjectsUtil.areEqual(indexRaw, bool) || indexRaw == null
                                ? null
                                : (IndexValue) ((ActionFunction) indexField.adapter)
                                .invoke(indexRaw);
                        // The end element is handled exactly like the start element, with FALSE
                        // giving LongCompare.ZERO and an Integer converted to a long.
                        Object endRaw = list.get(11);
                        ObjectsUtil.areEqual(endRaw, bool);
                        LongCompare end;
                        if (endRaw != null) {
                            if (endRaw.equals(bool)) {
                                long zero = LongCompare.ZERO;
                                end = new LongCompare(zero);
                            } else {
                                long converted = TimeConverter.toLong((Integer) endRaw);
                                end = new LongCompare(converted);
                            }
                        } else {
                            end = null;
                        }
                        long endValue = end.value;
                        // The flags element goes through the productIdField adapter, with FALSE or
                        // null giving null.
                        Object flagsRaw = list.get(12);
                        ProtoField flagsField = LogFields.productIdField;
                        FlagsValue flags = ObjectsUtil.areEqual(flagsRaw, bool) || flagsRaw == null ? null
                                : (FlagsValue) ((ActionFunction) flagsField.adapter)
                                .invoke(flagsRaw);
                        // The extra element goes through the osInfoField adapter under the same
                        // rule.
                        Object extraRaw = list.get(13);
                        ExtraKind defaultExtra = ExtraKind.DEFAULT;
                        ProtoField extraField = LogFields.osInfoField;
                        ExtraKind extra = ObjectsUtil.areEqual(extraRaw, bool) || extraRaw == null ? null
                                : (ExtraKind) ((ActionFunction) extraField.adapter)
                                .invoke(extraRaw);
                        // The two LongCompare wrappers pass only their long values. The trailing
                        // constant is passed as it stands.
                        return new ShortcutConfig(startValue, time, typeRef, section, options,
                                null, text, secondTime, state, group, index, endValue, flags, extra, 49184);
                    }
                case 3:
                    {
                        // Expects a two-element list: a Boolean first, then the raw flag value.
                        List list = (List) obj;
                        Object enabledRaw = list.get(0);
                        // Unboxing to a primitive boolean requires the first element to be a
                        // Boolean.
                        boolean enabled = enabledRaw != null ? (Boolean) enabledRaw : null;
                        Object flagRaw = list.get(1);
                        ProtoField intAdapter = CacheFactory.intAdapter;
                        // The raw flag goes through the CacheFactory int adapter, and only the int
                        // value of the FlagValue is kept.
                        int flag = (ObjectsUtil.areEqual(flagRaw, Boolean.FALSE)
                                || flagRaw == null ? null
                                : (FlagValue) ((ActionFunction) intAdapter.adapter)
                                .invoke(flagRaw)).value;
                        // The constructor takes the flag first and the boolean second, the reverse
                        // of the list order.
                        return new BoolValue(flag, enabled);
                    }
                case 4:
                    {
                        // Unboxes the argument, which must be a non-null Integer, and wraps it in
                        // a FlagValue. Operation 3 gets its flag through an adapter from this kind
                        // of object.
                        int intValue = (Integer) obj;
                        return new FlagValue(intValue);
                    }
                case 5:
                    {
                        // Wraps a non-null Integer in a ByteValue, the type whose value operation
                        // 1 reads for its byte element.
                        int intValue = (Integer) obj;
                        return new ByteValue(intValue);
                    }
                case 6:
                    {
                        // Expects a two-element list: the raw id flag first, then a Boolean.
                        List list = (List) obj;
                        Object idFlagRaw = list.get(0);
                        ProtoField idFlagAdapter = CacheFactory.idFlagAdapter;
                        // The raw id flag goes through the CacheFactory adapter, and only the int
                        // value of the IdFlag is kept.
                        int idFlag = (ObjectsUtil.areEqual(idFlagRaw, Boolean.FALSE)
                                || idFlagRaw == null ? null
                                : (IdFlag) ((ActionFunction) idFlagAdapter.adapter)
                                .invoke(idFlagRaw)).value;
                        Object enabledRaw = list.get(1);
                        boolean enabled = enabledRaw != null ? (Boolean) enabledRaw : null;
                        // Unlike operation 3, the constructor arguments here follow the list
                        // order.
                        return new ToggleValue(idFlag, enabled);
                    }
                case 7:
                    {
                        // Wraps a non-null Integer in an IdFlag, the type operation 6 reads
                        // through its adapter.
                        int intValue = (Integer) obj;
                        return new IdFlag(intValue);
                    }
                case 8:
                    {
                        // Wraps a non-null Integer in a CountValue.
                        int intValue = (Integer) obj;
                        return new CountValue(intValue);
                    }
                case 9:
                    {
                        // The cast checks that the argument is a Placeholder, and the result is
                        // always true.
                        Placeholder placeholder = (Placeholder) obj;
                        return !false;
                    }
                // Marks the ShortcutRefresh as pending and returns Unit. Operation 17 sets its
                // loaded field in the same way.
                case 10:
                    ((ShortcutRefresh) obj).pending = true;
                    return unit;
                // Loads the before-and-after illustration drawable from the argument Context.
                case 11:
                    return ((Context) obj).getDrawable(R.drawable.set_as_default_before_and_after_illustration);
                // Random.nextInt(bound) returns 0 up to bound minus 1, so the result ranges from
                // 65536 to 2147418111 + 65536 = 2147483647, which is Integer.MAX_VALUE. The sum
                // therefore never overflows.
                case 12:
                    // random value of at least 65536
                    return Random.Default.nextInt(2147418112) + 65536;
                // Returns true only when the argument is null and false for any other object.
                case 13:
                    return obj != null ? false : whenNull;
                case 14:
                    {
                        Context context = (Context) obj;
                        // The composite resource must inflate to a LayerDrawable that has the
                        // base, fill and stroke layer ids used below, or the cast or layer lookups
                        // fail.
                        LayerDrawable drawable = (LayerDrawable) context.getDrawable(R.drawable.set_as_default_system_prompt_preview_composite);
                        // The base layer is swapped for a dark or light variant depending on the
                        // current mode.
                        drawable.setDrawableByLayerId(R.id.base_layer,
                                InterceptorRegistry.isDarkMode(context)
                                ? context.getDrawable(R.drawable.set_as_default_system_prompt_preview_base_dark)
                                : context.getDrawable(R.drawable.set_as_default_system_prompt_preview_base_light));
                        // Drawable alpha runs from 0 to 255, so a value derived from 127.5 leaves
                        // the base at about half opacity.
                        drawable.findDrawableByLayerId(R.id.base_layer)
                                .setAlpha(StringFormatter.roundToInt(127.5));
                        // The two theme attributes are read in this order, so index 0 is the
                        // secondary background colour and index 1 the thin primary colour.
                        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.backgroundColorSecondary,
                                R.attr.primaryColorThin});
                        try {
                            // mutate gives this layer its own state, so the tint below does not
                            // change other drawables loaded from the same resource.
                            Drawable fill = drawable.findDrawableByLayerId(R.id.overlay_fill).mutate();
                            TypedArrays.check(array, 0);
                            // If the theme does not define the attribute, the default colour 0 is
                            // used, which is fully transparent.
                            DrawableCompat.setTint(fill, array.getColor(0, 0));
                            Drawable stroke = drawable.findDrawableByLayerId(R.id.overlay_stroke).mutate();
                            TypedArrays.check(array, 1);
                            DrawableCompat.setTint(stroke, array.getColor(1, 0));
                        } finally {
                            // A TypedArray must be recycled once read, and the finally block does
                            // so even when a tint call throws.
                            array.recycle();
                        }
                        return drawable;
                    }
                case 15:
                    {
                        // Fills the HelpDialogSection passed in with a title, message, two options
                        // and two buttons, all taken from its own context. The option keys are
                        // fresh Objects, so each is distinct.
                        HelpDialogSection dialog = (HelpDialogSection) obj;
                        // The dialog is tagged with the string key "set_as_default_unsure".
                        dialog.tag = "set_as_default_unsure";
                        Context context = dialog.context;
                        // The title is set with no second argument.
                        dialog.setTitle(context.getText(R.string.set_default_launcher_unsure_dialog_title_v2),
                                null);
                        // The message text comes from a string resource, and the flag and number
                        // are passed as they stand.
                        HelpDialogSection.setTextWithArgs(dialog,
                                context.getText(R.string.set_default_launcher_unsure_dialog_message_v2),
                                false, 14);
                        // The first option has both a title and a description. The second, added
                        // next, has only a title, so it passes null for the description.
                        HelpDialogSection.addOption(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_title),
                                context.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_description),
                                dialog.loadIcon(R.drawable.ic_ip_act_bell), null, false, 880);
                        HelpDialogSection.addOption(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_unsure_dialog_old_home_screen_saved),
                                null, dialog.loadIcon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                        // Primary and secondary buttons get their labels here, and no handlers are
                        // given in either call.
                        HelpDialogSection.setPrimaryButton(dialog,
                                context.getText(R.string.button_try_for_today), null, null, 14);
                        HelpDialogSection.setSecondaryButton(dialog,
                                context.getText(R.string.button_not_now), null, 6);
                        return unit;
                    }
                case 16:
                    {
                        // A single format argument is prepared for the switch-back description
                        // string.
                        Object[] formatArgs = new Object[1];
                        HelpDialogSection dialog = (HelpDialogSection) obj;
                        // The dialog is tagged with the string key "set_as_default_why_switch".
                        dialog.tag = "set_as_default_why_switch";
                        // Unlike operation 15, this dialog explicitly turns off singleChoice.
                        dialog.singleChoice = false;
                        Context context = dialog.context;
                        dialog.setTitle(context.getText(R.string.set_default_launcher_why_switch_dialog_title),
                                null);
                        HelpDialogSection.addOption(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_why_switch_dialog_homescreen_description),
                                null, dialog.loadIcon(R.drawable.ic_ip_act_light_bulb), null, false, 884);
                        HelpDialogSection.addOption(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_why_switch_dialog_permission_description),
                                null, dialog.loadIcon(R.drawable.ic_ip_act_check_circle), null, false, 884);
                        Object itemKey = new Object();
                        // Three preference title resources are combined into one path string by
                        // PrefPathFormatter, which fills the only format argument.
                        formatArgs[0] = PrefPathFormatter.format(context,
                                R.string.pref_title, R.string.pref_advanced, R.string.pref_switch_launcher);
                        // getString with formatArgs inserts that path into the switch-back text,
                        // so the option shows where to switch back.
                        HelpDialogSection.addOption(dialog, itemKey,
                                context.getString(R.string.set_default_launcher_why_switch_dialog_switch_back_description,
                                formatArgs), null, dialog.loadIcon(R.drawable.ic_ip_act_replay), null, false, 884);
                        HelpDialogSection.setPrimaryButton(dialog, context.getText(R.string.button_switch),
                                null, null, 14);
                        HelpDialogSection.setSecondaryButton(dialog,
                                context.getText(R.string.button_not_now), null, 6);
                        return unit;
                    }
                // Marks the ShortcutRefresh as loaded and returns Unit.
                case 17:
                    ((ShortcutRefresh) obj).loaded = true;
                    return unit;
                case 18:
                    {
                        // Fourteen bindings are registered, one for each feature class, each
                        // with its own EventKey definition. The keys used here are 6 to 19, each
                        // exactly once.
                        ModuleGraph host = (ModuleGraph) obj;
                        // Every binding follows the same four steps: build an EventKey, get the
                        // KClass of a feature type, bind a ModuleDefinition for it to the host,
                        // then call withOptions on its handle with null options.
                        EventKey key = new EventKey(11);
                        KClass type = AppContextHolder.get(FeatureThemeSource.class);
                        // The definition passes null in its second position and 1 in its last,
                        // unchanged for all fourteen bindings.
                        ModuleBinding binding = Iterators.bind(new ModuleDefinition(type, null, key, 1),
                                host);
                        Definitions.withOptions(new DefinitionHandle(host, binding), null);
                        EventKey key2 = new EventKey(12);
                        KClass type2 = AppContextHolder.get(ClockFeature.class);
                        ModuleBinding binding2 = Iterators.bind(new ModuleDefinition(type2, null, key2,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding2), null);
                        EventKey key3 = new EventKey(13);
                        KClass type3 = AppContextHolder.get(WallpaperFeature.class);
                        ModuleBinding binding3 = Iterators.bind(new ModuleDefinition(type3, null, key3,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding3), null);
                        EventKey key4 = new EventKey(14);
                        KClass type4 = AppContextHolder.get(WidgetFeature.class);
                        ModuleBinding binding4 = Iterators.bind(new ModuleDefinition(type4, null, key4,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding4), null);
                        EventKey key5 = new EventKey(15);
                        KClass type5 = AppContextHolder.get(HomeFeature.class);
                        ModuleBinding binding5 = Iterators.bind(new ModuleDefinition(type5, null, key5,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding5), null);
                        EventKey key6 = new EventKey(16);
                        KClass type6 = AppContextHolder.get(DrawerFeature.class);
                        ModuleBinding binding6 = Iterators.bind(new ModuleDefinition(type6, null, key6,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding6), null);
                        EventKey key7 = new EventKey(17);
                        KClass type7 = AppContextHolder.get(SearchFeature.class);
                        ModuleBinding binding7 = Iterators.bind(new ModuleDefinition(type7, null, key7,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding7), null);
                        EventKey key8 = new EventKey(18);
                        KClass type8 = AppContextHolder.get(DockFeature.class);
                        ModuleBinding binding8 = Iterators.bind(new ModuleDefinition(type8, null, key8,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding8), null);
                        EventKey key9 = new EventKey(19);
                        KClass type9 = AppContextHolder.get(FolderFeature.class);
                        ModuleBinding binding9 = Iterators.bind(new ModuleDefinition(type9, null, key9,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding9), null);
                        // The order runs keys 11 through 19 first and then wraps to 6 through 10.
                        EventKey key10 = new EventKey(6);
                        KClass type10 = AppContextHolder.get(AppsFeature.class);
                        ModuleBinding binding10 = Iterators.bind(new ModuleDefinition(type10, null, key10,
                                1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding10), null);
                        EventKey key11 = new EventKey(7);
                        KClass type11 = AppContextHolder.get(IconFeature.class);
                        ModuleBinding binding11 = Iterators.bind(new ModuleDefinition(type11, null,
                                key11, 1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding11), null);
                        EventKey key12 = new EventKey(8);
                        KClass type12 = AppContextHolder.get(LayoutFeature.class);
                        ModuleBinding binding12 = Iterators.bind(new ModuleDefinition(type12, null,
                                key12, 1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding12), null);
                        EventKey key13 = new EventKey(9);
                        KClass type13 = AppContextHolder.get(dralalio.launcher.theming.sharing.ShareTarget.class);
                        ModuleBinding binding13 = Iterators.bind(new ModuleDefinition(type13, null,
                                key13, 1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding13), null);
                        EventKey key14 = new EventKey(10);
                        KClass type14 = AppContextHolder.get(ThemeController.class);
                        ModuleBinding binding14 = Iterators.bind(new ModuleDefinition(type14, null,
                                key14, 1), host);
                        Definitions.withOptions(new DefinitionHandle(host, binding14), null);
                        // All registration happens on the host passed in, and the branch returns
                        // Unit.
                        return unit;
                    }
                case 19:
                    {
                        // Starts an animation on the target with the fixed arguments 0.1, 3 and 0,
                        // then returns Unit.
                        AnimationTarget animated = (AnimationTarget) obj;
                        animated.animate(0.1F, 3, 0);
                        return unit;
                    }
                case 20:
                    {
                        // Reads a lighter projection of the flagged rows, those with bit value 2
                        // set, sorted by id. Column positions come from the order of the SELECT
                        // list rather than names, so adding or reordering a column there requires
                        // changing every index below.
                        SqliteStatement statement = ((DbConnection) obj)
                                .prepare("\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label, flags, type, usage, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Index 0 is id because it is the first name in the SELECT list.
                                // The indices through 12 follow that list exactly.
                                int id = (int) statement.getLong(0);
                                String packageName = statement.getString(1);
                                String className = statement.isNull(2) ? null : statement.getString(2);
                                long user = statement.getLong(3);
                                String shortcutId = statement.getString(4);
                                String launchIntents = statement.getString(5);
                                String label = statement.getString(6);
                                String normalizedLabelText = statement.getString(7);
                                LabelType.Companion.getClass();
                                LabelType normalizedLabel = LabelParser.parse(normalizedLabelText);
                                String sectionLabel = statement.getString(8);
                                int flags = (int) statement.getLong(9);
                                int type = (int) statement.getLong(10);
                                int usage = (int) statement.getLong(11);
                                // custom_icon_id is the only column here tested for NULL besides
                                // class_name, and it becomes a null Long when absent.
                                Long customIconId = statement.isNull(12) ? null : Long.valueOf(statement.getLong(12));
                                // MinimalShortcut takes thirteen values in SELECT order, with the
                                // label already parsed into a LabelType.
                                list.add(new MinimalShortcut(id, packageName, className, user, shortcutId, launchIntents,
                                        label, normalizedLabel, sectionLabel, flags, type, usage, customIconId));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 21:
                    {
                        // Reads every Shortcut row with no filter and no ORDER BY, so the list
                        // follows whatever order SQLite returns.
                        SqliteStatement statement = ((DbConnection) obj).prepare("SELECT * FROM Shortcut");
                        ArrayList list;
                        try {
                            // Like selectFlagged, names are resolved to positions once because
                            // SELECT * leaves the column order to the schema.
                            int idIndex = CursorUtil.getColumnIndex(statement, "id");
                            int packageNameIndex = CursorUtil.getColumnIndex(statement, "package_name");
                            int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
                            int userIndex = CursorUtil.getColumnIndex(statement, "user");
                            int shortcutIdIndex = CursorUtil.getColumnIndex(statement, "shortcut_id");
                            int launchIntentsIndex = CursorUtil.getColumnIndex(statement, "launch_intents");
                            int categoriesIndex = CursorUtil.getColumnIndex(statement, "categories");
                            int labelIndex = CursorUtil.getColumnIndex(statement, "label");
                            int originalLabelIndex = CursorUtil.getColumnIndex(statement, "original_label");
                            int normalizedLabelIndex = CursorUtil.getColumnIndex(statement, "normalized_label");
                            int sectionLabelIndex = CursorUtil.getColumnIndex(statement, "section_label");
                            int flagsIndex = CursorUtil.getColumnIndex(statement, "flags");
                            int originalIconIndex = CursorUtil.getColumnIndex(statement, "original_icon");
                            int timeStampIndex = CursorUtil.getColumnIndex(statement, "time_stamp");
                            int typeIndex = CursorUtil.getColumnIndex(statement, "type");
                            int fallbackAppIdIndex = CursorUtil.getColumnIndex(statement, "fallback_app_id");
                            int appIdIndex = CursorUtil.getColumnIndex(statement, "app_id");
                            int usageIndex = CursorUtil.getColumnIndex(statement, "usage");
                            int iconResIndex = CursorUtil.getColumnIndex(statement, "icon_res");
                            int longLabelIndex = CursorUtil.getColumnIndex(statement, "long_label");
                            int rankIndex = CursorUtil.getColumnIndex(statement, "rank");
                            int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
                            int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
                            int iconNotBadgedIndex = CursorUtil.getColumnIndex(statement, "icon_not_badged");
                            int originalIconColorIndex = CursorUtil.getColumnIndex(statement, "original_icon_color");
                            int iconColorIndex = CursorUtil.getColumnIndex(statement, "icon_color");
                            list = new ArrayList<>();
                            // Each row goes through the same 22-value construction and icon and
                            // colour assignment as in selectFlagged.
                            while (statement.step()) {
                                int id = (int) statement.getLong(idIndex);
                                String packageName = statement.getString(packageNameIndex);
                                String className = statement.isNull(classNameIndex) ? null : statement.getString(classNameIndex);
                                long user = statement.getLong(userIndex);
                                String shortcutId = statement.getString(shortcutIdIndex);
                                String launchIntents = statement.getString(launchIntentsIndex);
                                String categories = statement.getString(categoriesIndex);
                                String label = statement.getString(labelIndex);
                                String originalLabel = statement.isNull(originalLabelIndex) ? null : statement.getString(originalLabelIndex);
                                String normalizedLabelText = statement.getString(normalizedLabelIndex);
                                LabelType.Companion.getClass();
                                LabelType normalizedLabel = LabelParser.parse(normalizedLabelText);
                                String sectionLabel = statement.getString(sectionLabelIndex);
                                int flags = (int) statement.getLong(flagsIndex);
                                byte[] originalIcon = statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex);
                                long timeStamp = statement.getLong(timeStampIndex);
                                int type = (int) statement.getLong(typeIndex);
                                int fallbackAppId = (int) statement.getLong(fallbackAppIdIndex);
                                int appId = (int) statement.getLong(appIdIndex);
                                int usage = (int) statement.getLong(usageIndex);
                                String iconRes = statement.isNull(iconResIndex) ? null : statement.getString(iconResIndex);
                                String longLabel;
                                if (statement.isNull(longLabelIndex)) {
                                    longLabel = null;
                                } else {
                                    longLabel = statement.getString(longLabelIndex);
                                }
                                int rank = (int) statement.getLong(rankIndex);
                                Long customIconId = statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex));
                                ShortcutEntity entity = new ShortcutEntity(id, packageName, className, user, shortcutId,
                                        launchIntents, categories, label, originalLabel, normalizedLabel, sectionLabel,
                                        flags, originalIcon, timeStamp, type, fallbackAppId, appId, usage, iconRes,
                                        longLabel, rank, customIconId);
                                if (statement.isNull(iconIndex)) {
                                    entity.icon = null;
                                } else {
                                    entity.icon = statement.getBlob(iconIndex);
                                }
                                if (statement.isNull(iconNotBadgedIndex)) {
                                    entity.iconNotBadged = null;
                                } else {
                                    entity.iconNotBadged = statement.getBlob(iconNotBadgedIndex);
                                }
                                entity.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                                entity.iconColor = (int) statement.getLong(iconColorIndex);
                                list.add(entity);
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 22:
                    {
                        // Returns the ids of every Shortcut row whose type equals the bound value,
                        // as boxed Integers.
                        SqliteStatement statement = ((DbConnection) obj)
                                .prepare("SELECT id FROM Shortcut WHERE type = (?)");
                        ArrayList list;
                        try {
                            // SQLite parameters are numbered from 1, so this binds the only
                            // placeholder to 0, selecting type 0 rows.
                            statement.bindLong(1, 0L);
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Each id is narrowed to int before boxing. No matches give an
                                // empty list.
                                list.add(Integer.valueOf((int) statement.getLong(0)));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 23:
                    // The argument must be a DbConnection. The result is the rank-ordered list of
                    // type 0 rows.
                    return selectOrderedByRank(obj);
                case 24:
                    // The argument must be a DbConnection. The result is the list of rows with
                    // flag bit value 2.
                    return selectFlagged(obj);
                case 25:
                    {
                        // Removes every row of Shortcut. A DELETE needs only one step to run, and
                        // the statement is closed in finally.
                        SqliteStatement statement = ((DbConnection) obj).prepare("DELETE FROM Shortcut");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 26:
                    {
                        // Reads a small stamp per type 0 row for comparing shortcuts by id,
                        // package, user, flags and time stamp.
                        SqliteStatement statement = ((DbConnection) obj)
                                .prepare("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE type = 0\n        ");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // The id column is stepped over and not stored. ShortcutStamp
                                // takes flags first, then time stamp, user, shortcut id and
                                // package name, which differs from the column order.
                                statement.getLong(0);
                                String shortcutId = statement.getString(1);
                                long timeStamp = statement.getLong(2);
                                String packageName = statement.getString(3);
                                long user = statement.getLong(4);
                                int flags = (int) statement.getLong(5);
                                list.add(new ShortcutStamp(flags, timeStamp, user, shortcutId, packageName));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 27:
                    {
                        // Accepts a string only if it holds no newline and returns it as given.
                        // Any newline raises EntityException, which invoke passes on unchanged.
                        String str = (String) obj;
                        if (StringsKt.contains(str, "\n", false)) {
                            throw new EntityException("intent contains separator", null);
                        }
                        return str;
                    }
                case 28:
                    {
                        // Serialises the Intent with toUri and flags 0, then applies the same
                        // newline rejection as operation 27, so a returned URI never contains a
                        // newline.
                        String uri = ((Intent) obj).toUri(0);
                        if (StringsKt.contains(uri, "\n", false)) {
                            throw new EntityException("Intent contains separator", null);
                        }
                        return uri;
                    }
                default:
                    {
                        // Any operation value not matched above clears the SimilarApp table, using
                        // the same single-step pattern as operation 25.
                        SqliteStatement statement = ((DbConnection) obj).prepare("DELETE FROM SimilarApp");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // The rethrow call never returns normally. Writing throw in front of it lets the
            // compiler treat the catch block as ending the method.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T at run time, so any Throwable, checked ones
        // included, is thrown as it is without being wrapped.
        throw (T) thrown;
    }

    /**
     * The ListingDao parameter (the DAO the query runs for) is ignored, and this constructor behaves
     * the same as the one-argument form.
     */
    public ShortcutQueryFunction(ListingDao constructorTag, int i) {
        // Only the int is kept, as the operation code.
        this.operation = i;
    }

    /**
     * Stores the operation code that invoke dispatches on for every later call.
     */
    public ShortcutQueryFunction(int i) {
        this.operation = i;
    }
}
