package app.core;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.EntityException;

import java.util.ArrayList;
import java.util.List;

/**
 * A single ActionFunction whose behavior is chosen by operation. Cases 0 to 28 each handle a
 * different argument type, and any other value falls to the default branch, which empties
 * SimilarApp. The caller must pass an argument of the type its case casts to, or a
 * ClassCastException results.
 */
public final class ShortcutQueryFunction implements ActionFunction {
    /**
     * Fixed at construction, so one instance always performs the same operation.
     */
    public final int operation;

    private final Object selectFlagged(Object obj) throws Exception {
        SqlStatement statement = ((SqliteDatabase) obj)
                .prepare("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ");
        ArrayList list;
        try {
            // Indices are resolved by column name once, before stepping, so the reads below do not
            // depend on the column order that SELECT * yields from the table definition.
            int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
            int packageNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
            int classNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "class_name");
            int userIndex = StatementUtil.getColumnIndexOrThrow(statement, "user");
            int shortcutIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "shortcut_id");
            int launchIntentsIndex = StatementUtil.getColumnIndexOrThrow(statement, "launch_intents");
            int categoriesIndex = StatementUtil.getColumnIndexOrThrow(statement, "categories");
            int labelIndex = StatementUtil.getColumnIndexOrThrow(statement, "label");
            int originalLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_label");
            int normalizedLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "normalized_label");
            int sectionLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "section_label");
            int flagsIndex = StatementUtil.getColumnIndexOrThrow(statement, "flags");
            int originalIconIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_icon");
            int timeStampIndex = StatementUtil.getColumnIndexOrThrow(statement, "time_stamp");
            int typeIndex = StatementUtil.getColumnIndexOrThrow(statement, "type");
            int fallbackAppIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "fallback_app_id");
            int appIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "app_id");
            int usageIndex = StatementUtil.getColumnIndexOrThrow(statement, "usage");
            int iconResIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_res");
            int longLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "long_label");
            int rankIndex = StatementUtil.getColumnIndexOrThrow(statement, "rank");
            int customIconIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "custom_icon_id");
            int iconIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon");
            int iconNotBadgedIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_not_badged");
            int originalIconColorIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_icon_color");
            int iconColorIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_color");
            list = new ArrayList<>();
            // Only these nullable columns are checked with isNull. The others are read directly,
            // so they must hold values.
            while (statement.step()) {
                // The (int) casts keep the low 32 bits of the stored 64-bit value.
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
                ShortcutEntity entity = new ShortcutEntity(id, packageName, className, user, shortcutId, launchIntents,
                        categories, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, timeStamp,
                        type, fallbackAppId, appId, usage, iconRes, longLabel, rank, customIconId);
                // icon, iconNotBadged and both colors are not constructor parameters, so they are
                // assigned on the entity after it is built.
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
            // Closing in finally releases the statement even when a column lookup or read throws
            // part-way through the rows.
            statement.close();
        }
        return list;
    }

    private final Object selectOrderedByRank(Object obj) throws Exception {
        SqlStatement statement = ((SqliteDatabase) obj)
                .prepare("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ");
        ArrayList list;
        try {
            int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
            int packageNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
            int classNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "class_name");
            int userIndex = StatementUtil.getColumnIndexOrThrow(statement, "user");
            int shortcutIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "shortcut_id");
            int launchIntentsIndex = StatementUtil.getColumnIndexOrThrow(statement, "launch_intents");
            int categoriesIndex = StatementUtil.getColumnIndexOrThrow(statement, "categories");
            int labelIndex = StatementUtil.getColumnIndexOrThrow(statement, "label");
            int originalLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_label");
            int normalizedLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "normalized_label");
            int sectionLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "section_label");
            int flagsIndex = StatementUtil.getColumnIndexOrThrow(statement, "flags");
            int originalIconIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_icon");
            int timeStampIndex = StatementUtil.getColumnIndexOrThrow(statement, "time_stamp");
            int typeIndex = StatementUtil.getColumnIndexOrThrow(statement, "type");
            int fallbackAppIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "fallback_app_id");
            int appIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "app_id");
            int usageIndex = StatementUtil.getColumnIndexOrThrow(statement, "usage");
            int iconResIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_res");
            int longLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "long_label");
            int rankIndex = StatementUtil.getColumnIndexOrThrow(statement, "rank");
            int customIconIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "custom_icon_id");
            int iconIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon");
            int iconNotBadgedIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_not_badged");
            int originalIconColorIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_icon_color");
            int iconColorIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_color");
            list = new ArrayList<>();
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
            statement.close();
        }
        return list;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            int operation = this.operation;
            Unit unit = UnitValue.INSTANCE;
            boolean whenNull = true;
            switch (operation) {
                case 0:
                    {
                        // A null argument passes through as a StringValue holding null.
                        String str = obj != null ? (String) obj : null;
                        return new StringValue(str);
                    }
                case 1:
                    {
                        // The list is positional, and indices 0 to 8 map in order to
                        // ShortcutSpec's constructor arguments. A shorter list fails on list.get
                        // with IndexOutOfBoundsException.
                        List list = (List) obj;
                        Object idRaw = list.get(0);
                        ProtoFieldPair idField = LogFields.idField;
                        Boolean bool = Boolean.FALSE;
                        ObjectsUtil.isDefault(idRaw, bool);
                        int id = (idRaw != null
                                ? (IdValue) idField.converter.apply(idRaw) : null).value;
                        Object nameRaw = list.get(1);
                        ProtoFieldPair nameField = LogFields.nameField;
                        ObjectsUtil.isDefault(nameRaw, bool);
                        int name = (nameRaw != null
                                ? (NameValue) nameField.converter.apply(nameRaw) : null).value;
                        Object timeRaw = list.get(2);
                        KProperty[] properties = LongValue.properties;
                        ProtoFieldPair timeField = LogFields.timeField;
                        ObjectsUtil.isDefault(timeRaw, bool);
                        long time = (timeRaw != null
                                ? (LongValue) timeField.converter.apply(timeRaw)
                                : null).value;
                        Object categoryRaw = list.get(3);
                        ShortcutCategory defaultCategory = ShortcutCategory.DEFAULT;
                        ProtoField categoryField = LogFields.categoryField;
                        // A field converted through an adapter becomes null when isDefault matches
                        // the raw value against Boolean.FALSE or when the raw value is null. Only
                        // other values reach the adapter.
                        ShortcutCategory category = ObjectsUtil.isDefault(categoryRaw, bool) || categoryRaw == null ? null
                                : (ShortcutCategory) ((ActionFunction) categoryField.adapter)
                                .apply(categoryRaw);
                        Object boolRaw = list.get(4);
                        ProtoField boolAdapter = CacheFactory.boolAdapter;
                        BoolValue boolValue = ObjectsUtil.isDefault(boolRaw, bool) || boolRaw == null
                                ? null
                                : (BoolValue) ((ActionFunction) boolAdapter.adapter)
                                .apply(boolRaw);
                        Object colorRaw = list.get(5);
                        ColorValue defaultColor = ColorValue.DEFAULT;
                        ProtoField colorField = LogFields.colorField;
                        ColorValue color = ObjectsUtil.isDefault(colorRaw, bool)
                                || colorRaw == null ? null
                                : (ColorValue) ((ActionFunction) colorField.adapter)
                                .apply(colorRaw);
                        Object byteRaw = list.get(6);
                        ProtoField byteAdapter = CacheFactory.byteAdapter;
                        int byteValue = (ObjectsUtil.isDefault(byteRaw, bool) || byteRaw == null
                                ? null
                                : (ByteValue) ((ActionFunction) byteAdapter.adapter)
                                .apply(byteRaw)).value;
                        Object rankRaw = list.get(7);
                        ProtoFieldPair rankField = LogFields.rankField;
                        ObjectsUtil.isDefault(rankRaw, bool);
                        int rank = (rankRaw != null
                                ? (RankValue) rankField.converter.apply(rankRaw) : null).value;
                        Object toggleRaw = list.get(8);
                        ProtoField toggleAdapter = CacheFactory.toggleAdapter;
                        ToggleValue toggle;
                        if (ObjectsUtil.isDefault(toggleRaw, bool) || toggleRaw == null) {
                            toggle = null;
                        } else {
                            toggle = (ToggleValue) ((ActionFunction) toggleAdapter.adapter)
                                    .apply(toggleRaw);
                        }
                        return new ShortcutSpec(id, name, time, category, boolValue,
                                color, byteValue, rank, toggle);
                    }
                case 2:
                    {
                        // The list is positional, and indices 0 to 13 are read. The SQL-free
                        // decode depends on every caller using the same slot layout.
                        List list = (List) obj;
                        Object startRaw = list.get(0);
                        int kind = LongCompare.KIND;
                        Boolean bool = Boolean.FALSE;
                        ObjectsUtil.isDefault(startRaw, bool);
                        LongCompare start;
                        // The element is either null, Boolean.FALSE or an Integer. FALSE maps to
                        // LongCompare.ZERO, and an Integer goes through TimeConverter. Any other
                        // type fails the Integer cast.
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
                        Object timeRaw = list.get(1);
                        KProperty[] properties = LongValue.properties;
                        ActionFunction timeConverter = LogFields.timeField.converter;
                        ObjectsUtil.isDefault(timeRaw, bool);
                        long time = (timeRaw != null ? (LongValue) timeConverter.apply(timeRaw) : null).value;
                        Object typeRaw = list.get(2);
                        TypeRef defaultType = TypeRef.DEFAULT;
                        ProtoField typeRefField = LogFields.typeRefField;
                        TypeRef typeRef = ObjectsUtil.isDefault(typeRaw, bool)
                                || typeRaw == null ? null
                                : (TypeRef) ((ActionFunction) typeRefField.adapter)
                                .apply(typeRaw);
                        Object sectionRaw = list.get(3);
                        ProtoField sectionField = LogFields.sectionField;
                        SectionValue section = ObjectsUtil.isDefault(sectionRaw, bool) || sectionRaw == null
                                ? null
                                : (SectionValue) ((ActionFunction) sectionField.adapter)
                                .apply(sectionRaw);
                        Object optionsRaw = list.get(4);
                        ProtoField optionsField = LogFields.optionsField;
                        OptionsValue options = ObjectsUtil.isDefault(optionsRaw, bool)
                                || optionsRaw == null ? null
                                : (OptionsValue) ((ActionFunction) optionsField.adapter)
                                .apply(optionsRaw);
                        // Index 5 of the list is never read. The sixth ShortcutConfig argument is
                        // passed as a literal null instead.
                        Object textRaw = list.get(6);
                        String text = textRaw != null ? (String) textRaw : null;
                        Object secondTimeRaw = list.get(7);
                        ObjectsUtil.isDefault(secondTimeRaw, bool);
                        // The time at index 7 reuses the converter taken from timeField for index
                        // 1, so both times are decoded the same way.
                        long secondTime = (secondTimeRaw != null ? (LongValue) timeConverter.apply(secondTimeRaw) : null).value;
                        Object stateRaw = list.get(8);
                        ProtoField stateField = LogFields.stateField;
                        StateValue state = ObjectsUtil.isDefault(stateRaw, bool) || stateRaw == null ? null
                                : (StateValue) ((ActionFunction) stateField.adapter)
                                .apply(stateRaw);
                        Object groupRaw = list.get(9);
                        ProtoField groupField = LogFields.groupField;
                        GroupValue group = ObjectsUtil.isDefault(groupRaw, bool) || groupRaw == null
                                ? null
                                : (GroupValue) ((ActionFunction) groupField.adapter)
                                .apply(groupRaw);
                        Object indexRaw = list.get(10);
                        IndexValue defaultIndex = IndexValue.DEFAULT;
                        ProtoField indexField = LogFields.indexField;
                        IndexValue index = ObjectsUtil.isDefault(indexRaw, bool) || indexRaw == null
                                ? null
                                : (IndexValue) ((ActionFunction) indexField.adapter)
                                .apply(indexRaw);
                        Object endRaw = list.get(11);
                        ObjectsUtil.isDefault(endRaw, bool);
                        LongCompare end;
                        // Same three-way mapping as the start value at index 0: null, FALSE to
                        // ZERO, or Integer through TimeConverter.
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
                        Object flagsRaw = list.get(12);
                        ProtoField flagsField = LogFields.flagsField;
                        FlagsValue flags = ObjectsUtil.isDefault(flagsRaw, bool) || flagsRaw == null ? null
                                : (FlagsValue) ((ActionFunction) flagsField.adapter)
                                .apply(flagsRaw);
                        Object extraRaw = list.get(13);
                        ExtraKind defaultExtra = ExtraKind.DEFAULT;
                        ProtoField extraField = LogFields.extraField;
                        ExtraKind extra = ObjectsUtil.isDefault(extraRaw, bool) || extraRaw == null ? null
                                : (ExtraKind) ((ActionFunction) extraField.adapter)
                                .apply(extraRaw);
                        return new ShortcutConfig(startValue, time, typeRef, section, options,
                                null, text, secondTime, state, group, index, endValue, flags, extra, 49184);
                    }
                case 3:
                    {
                        List list = (List) obj;
                        Object enabledRaw = list.get(0);
                        boolean enabled = enabledRaw != null ? (Boolean) enabledRaw : null;
                        // Element 0 is the Boolean and element 1 the flag, but BoolValue takes the
                        // flag first. Keep that swap if either side's order changes.
                        Object flagRaw = list.get(1);
                        ProtoField intAdapter = CacheFactory.intAdapter;
                        int flag = (ObjectsUtil.isDefault(flagRaw, Boolean.FALSE)
                                || flagRaw == null ? null
                                : (FlagValue) ((ActionFunction) intAdapter.adapter)
                                .apply(flagRaw)).value;
                        return new BoolValue(flag, enabled);
                    }
                case 4:
                    {
                        int intValue = (Integer) obj;
                        return new FlagValue(intValue);
                    }
                case 5:
                    {
                        int intValue = (Integer) obj;
                        return new ByteValue(intValue);
                    }
                case 6:
                    {
                        List list = (List) obj;
                        Object idFlagRaw = list.get(0);
                        ProtoField idFlagAdapter = CacheFactory.idFlagAdapter;
                        int idFlag = (ObjectsUtil.isDefault(idFlagRaw, Boolean.FALSE)
                                || idFlagRaw == null ? null
                                : (IdFlag) ((ActionFunction) idFlagAdapter.adapter)
                                .apply(idFlagRaw)).value;
                        // Here the list order matches ToggleValue's parameter order: the flag at
                        // index 0, the Boolean at index 1.
                        Object enabledRaw = list.get(1);
                        boolean enabled = enabledRaw != null ? (Boolean) enabledRaw : null;
                        return new ToggleValue(idFlag, enabled);
                    }
                case 7:
                    {
                        int intValue = (Integer) obj;
                        return new IdFlag(intValue);
                    }
                case 8:
                    {
                        int intValue = (Integer) obj;
                        return new CountValue(intValue);
                    }
                case 9:
                    {
                        Placeholder placeholder = (Placeholder) obj;
                        // The cast only checks the argument type. The result is always true.
                        return !false;
                    }
                case 10:
                    ((ShortcutRefresh) obj).pending = true;
                    return unit;
                case 11:
                    return ((Context) obj).getDrawable(R.drawable.set_as_default_before_and_after_illustration);
                case 12:
                    // random value of at least 65536
                    return RandomSource.DEFAULT.nextInt(2147418112) + 65536;
                case 13:
                    // True only for a null argument, false for anything else.
                    return obj != null ? false : whenNull;
                case 14:
                    {
                        Context context = (Context) obj;
                        // The composite's base layer is swapped for the dark or light variant,
                        // depending on the current mode, before it is dimmed and tinted.
                        LayerDrawable drawable = (LayerDrawable) context.getDrawable(R.drawable.set_as_default_system_prompt_preview_composite);
                        drawable.setDrawableByLayerId(R.id.base_layer,
                                InterceptorRegistry.isDarkMode(context)
                                ? context.getDrawable(R.drawable.set_as_default_system_prompt_preview_base_dark)
                                : context.getDrawable(R.drawable.set_as_default_system_prompt_preview_base_light));
                        // 127.5 is half of 255, the top of the 0 to 255 range that
                        // Drawable.setAlpha accepts.
                        drawable.findDrawableByLayerId(R.id.base_layer)
                                .setAlpha(StringFormatter.toAlpha(127.5));
                        // The order of attributes in this array fixes the indices: 0 is
                        // backgroundColorSecondary and 1 is primaryColorThin.
                        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.backgroundColorSecondary,
                                R.attr.primaryColorThin});
                        try {
                            // mutate() gives this layer its own state, so the tint does not carry
                            // over to other drawables loaded from the same resource.
                            Drawable fill = drawable.findDrawableByLayerId(R.id.overlay_fill).mutate();
                            TypedArrays.check(array, 0);
                            // getColor falls back to 0 when the attribute has no value in the
                            // current theme.
                            DrawableTint.applyTint(fill, array.getColor(0, 0));
                            Drawable stroke = drawable.findDrawableByLayerId(R.id.overlay_stroke).mutate();
                            TypedArrays.check(array, 1);
                            DrawableTint.applyTint(stroke, array.getColor(1, 0));
                        } finally {
                            // The TypedArray is recycled in finally, even if a layer lookup or
                            // tint throws.
                            array.recycle();
                        }
                        return drawable;
                    }
                case 15:
                    {
                        DialogScope dialog = (DialogScope) obj;
                        // The header takes the string key "set_as_default_unsure" together with
                        // the dialog.
                        DialogScope.addHeader$default(4, dialog, "set_as_default_unsure");
                        Context context = dialog.context;
                        dialog.setTitle(context.getText(R.string.set_default_launcher_unsure_dialog_title_v2),
                                null);
                        DialogScope.addText$default(dialog,
                                context.getText(R.string.set_default_launcher_unsure_dialog_message_v2),
                                false, 14);
                        DialogScope.addItem$default(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_title),
                                context.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_description),
                                dialog.resolveIcon(R.drawable.ic_ip_act_bell), null, false, 880);
                        DialogScope.addItem$default(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_unsure_dialog_old_home_screen_saved),
                                null, dialog.resolveIcon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                        DialogScope.addPrimaryButton$default(dialog,
                                context.getText(R.string.button_try_for_today), null, null, 14);
                        DialogScope.addSecondaryButton$default(dialog,
                                context.getText(R.string.button_not_now), null, 6);
                        return unit;
                    }
                case 16:
                    {
                        Object[] formatArgs = new Object[1];
                        DialogScope dialog = (DialogScope) obj;
                        // The header takes the string key "set_as_default_why_switch".
                        DialogScope.addHeader$default(4, dialog, "set_as_default_why_switch");
                        dialog.switchVisible = false;
                        Context context = dialog.context;
                        dialog.setTitle(context.getText(R.string.set_default_launcher_why_switch_dialog_title),
                                null);
                        DialogScope.addItem$default(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_why_switch_dialog_homescreen_description),
                                null, dialog.resolveIcon(R.drawable.ic_ip_act_light_bulb), null, false, 884);
                        DialogScope.addItem$default(dialog, new Object(),
                                context.getText(R.string.set_default_launcher_why_switch_dialog_permission_description),
                                null, dialog.resolveIcon(R.drawable.ic_ip_act_check_circle), null, false, 884);
                        Object itemKey = new Object();
                        // formatArgs[0] must be filled before getString uses it as the format
                        // argument of the switch-back description.
                        formatArgs[0] = StringFormatter.format(context,
                                R.string.pref_title, R.string.pref_advanced, R.string.pref_switch_launcher);
                        DialogScope.addItem$default(dialog, itemKey,
                                context.getString(R.string.set_default_launcher_why_switch_dialog_switch_back_description,
                                formatArgs), null, dialog.resolveIcon(R.drawable.ic_ip_act_replay), null, false, 884);
                        DialogScope.addPrimaryButton$default(dialog, context.getText(R.string.button_switch),
                                null, null, 14);
                        DialogScope.addSecondaryButton$default(dialog,
                                context.getText(R.string.button_not_now), null, 6);
                        return unit;
                    }
                case 17:
                    ((ShortcutRefresh) obj).loaded = true;
                    return unit;
                case 18:
                    {
                        // Fourteen subscribers are registered, one for each feature class, each
                        // with its own EventKey. The keys used here are 6 to 19, each exactly
                        // once.
                        EventBusHost host = (EventBusHost) obj;
                        EventKey key = new EventKey(11);
                        PolymorphicScopeImpl type = AppContextHolder.get(FeatureThemeSource.class);
                        Binding binding = BindingFactory.create(new BindingRequest(type, null, key, 1),
                                host);
                        EventListCache.register(new Subscriber(host, binding), null);
                        EventKey key2 = new EventKey(12);
                        PolymorphicScopeImpl type2 = AppContextHolder.get(ClockFeature.class);
                        Binding binding2 = BindingFactory.create(new BindingRequest(type2, null, key2,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding2), null);
                        EventKey key3 = new EventKey(13);
                        PolymorphicScopeImpl type3 = AppContextHolder.get(WallpaperFeature.class);
                        Binding binding3 = BindingFactory.create(new BindingRequest(type3, null, key3,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding3), null);
                        EventKey key4 = new EventKey(14);
                        PolymorphicScopeImpl type4 = AppContextHolder.get(WidgetFeature.class);
                        Binding binding4 = BindingFactory.create(new BindingRequest(type4, null, key4,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding4), null);
                        EventKey key5 = new EventKey(15);
                        PolymorphicScopeImpl type5 = AppContextHolder.get(HomeFeature.class);
                        Binding binding5 = BindingFactory.create(new BindingRequest(type5, null, key5,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding5), null);
                        EventKey key6 = new EventKey(16);
                        PolymorphicScopeImpl type6 = AppContextHolder.get(DrawerFeature.class);
                        Binding binding6 = BindingFactory.create(new BindingRequest(type6, null, key6,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding6), null);
                        EventKey key7 = new EventKey(17);
                        PolymorphicScopeImpl type7 = AppContextHolder.get(SearchFeature.class);
                        Binding binding7 = BindingFactory.create(new BindingRequest(type7, null, key7,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding7), null);
                        EventKey key8 = new EventKey(18);
                        PolymorphicScopeImpl type8 = AppContextHolder.get(DockFeature.class);
                        Binding binding8 = BindingFactory.create(new BindingRequest(type8, null, key8,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding8), null);
                        EventKey key9 = new EventKey(19);
                        PolymorphicScopeImpl type9 = AppContextHolder.get(FolderFeature.class);
                        Binding binding9 = BindingFactory.create(new BindingRequest(type9, null, key9,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding9), null);
                        EventKey key10 = new EventKey(6);
                        PolymorphicScopeImpl type10 = AppContextHolder.get(AppsFeature.class);
                        Binding binding10 = BindingFactory.create(new BindingRequest(type10, null, key10,
                                1), host);
                        EventListCache.register(new Subscriber(host, binding10), null);
                        EventKey key11 = new EventKey(7);
                        PolymorphicScopeImpl type11 = AppContextHolder.get(IconFeature.class);
                        Binding binding11 = BindingFactory.create(new BindingRequest(type11, null,
                                key11, 1), host);
                        EventListCache.register(new Subscriber(host, binding11), null);
                        EventKey key12 = new EventKey(8);
                        PolymorphicScopeImpl type12 = AppContextHolder.get(LayoutFeature.class);
                        Binding binding12 = BindingFactory.create(new BindingRequest(type12, null,
                                key12, 1), host);
                        EventListCache.register(new Subscriber(host, binding12), null);
                        EventKey key13 = new EventKey(9);
                        PolymorphicScopeImpl type13 = AppContextHolder.get(dralalio.launcher.theming.sharing.ShareTarget.class);
                        Binding binding13 = BindingFactory.create(new BindingRequest(type13, null,
                                key13, 1), host);
                        EventListCache.register(new Subscriber(host, binding13), null);
                        EventKey key14 = new EventKey(10);
                        PolymorphicScopeImpl type14 = AppContextHolder.get(ThemeController.class);
                        Binding binding14 = BindingFactory.create(new BindingRequest(type14, null,
                                key14, 1), host);
                        EventListCache.register(new Subscriber(host, binding14), null);
                        return unit;
                    }
                case 19:
                    {
                        AnimatedHost animated = (AnimatedHost) obj;
                        AnimationSpec.Companion.getClass();
                        animated.animate(0.1F, 3, 0);
                        return unit;
                    }
                case 20:
                    {
                        // Only flagged rows (bit 2 set) are read, in ascending id order, into the
                        // lighter MinimalShortcut instead of the full entity.
                        SqlStatement statement = ((SqliteDatabase) obj)
                                .prepare("\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label, flags, type, usage, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // The column indices 0 to 12 follow the order of the explicit
                                // SELECT list above. Reordering or inserting a column in that list
                                // shifts every read after it.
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
                                Long customIconId = statement.isNull(12) ? null : Long.valueOf(statement.getLong(12));
                                list.add(new MinimalShortcut(id, packageName, className, user, shortcutId, launchIntents,
                                        label, normalizedLabel, sectionLabel, flags, type, usage, customIconId));
                            }
                        } finally {
                            // Closing in finally releases the statement even when a read throws.
                            statement.close();
                        }
                        return list;
                    }
                case 21:
                    {
                        // This reads every row, with no filter and no ordering.
                        SqlStatement statement = ((SqliteDatabase) obj).prepare("SELECT * FROM Shortcut");
                        ArrayList list;
                        try {
                            int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                            int packageNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "package_name");
                            int classNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "class_name");
                            int userIndex = StatementUtil.getColumnIndexOrThrow(statement, "user");
                            int shortcutIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "shortcut_id");
                            int launchIntentsIndex = StatementUtil.getColumnIndexOrThrow(statement, "launch_intents");
                            int categoriesIndex = StatementUtil.getColumnIndexOrThrow(statement, "categories");
                            int labelIndex = StatementUtil.getColumnIndexOrThrow(statement, "label");
                            int originalLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_label");
                            int normalizedLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "normalized_label");
                            int sectionLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "section_label");
                            int flagsIndex = StatementUtil.getColumnIndexOrThrow(statement, "flags");
                            int originalIconIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_icon");
                            int timeStampIndex = StatementUtil.getColumnIndexOrThrow(statement, "time_stamp");
                            int typeIndex = StatementUtil.getColumnIndexOrThrow(statement, "type");
                            int fallbackAppIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "fallback_app_id");
                            int appIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "app_id");
                            int usageIndex = StatementUtil.getColumnIndexOrThrow(statement, "usage");
                            int iconResIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_res");
                            int longLabelIndex = StatementUtil.getColumnIndexOrThrow(statement, "long_label");
                            int rankIndex = StatementUtil.getColumnIndexOrThrow(statement, "rank");
                            int customIconIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "custom_icon_id");
                            int iconIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon");
                            int iconNotBadgedIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_not_badged");
                            int originalIconColorIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_icon_color");
                            int iconColorIndex = StatementUtil.getColumnIndexOrThrow(statement, "icon_color");
                            list = new ArrayList<>();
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
                        SqlStatement statement = ((SqliteDatabase) obj)
                                .prepare("SELECT id FROM Shortcut WHERE type = (?)");
                        ArrayList list;
                        try {
                            // SQLite bind indices are 1-based, so this binds the single "?" to 0
                            // and selects only rows whose type is 0.
                            statement.bindLong(1, 0L);
                            list = new ArrayList<>();
                            while (statement.step()) {
                                list.add(Integer.valueOf((int) statement.getLong(0)));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 23:
                    return selectOrderedByRank(obj);
                case 24:
                    return selectFlagged(obj);
                case 25:
                    {
                        // Removes every Shortcut row. A single step runs the statement, since
                        // DELETE returns no rows.
                        SqlStatement statement = ((SqliteDatabase) obj).prepare("DELETE FROM Shortcut");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 26:
                    {
                        SqlStatement statement = ((SqliteDatabase) obj)
                                .prepare("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE type = 0\n        ");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Columns are read by position in the SELECT list order: id,
                                // shortcut_id, time_stamp, package_name, user, flags. The id is
                                // stepped past and not kept, and ShortcutStamp receives its
                                // arguments in a different order from the columns.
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
                        String str = (String) obj;
                        // A newline is the separator named in the exception message, so a string
                        // containing one is refused instead of being returned.
                        if (TextUtils2.contains(str, "\n", false)) {
                            throw new EntityException("intent contains separator", null);
                        }
                        return str;
                    }
                case 28:
                    {
                        // The Intent is serialized with toUri(0), and its URI is held to the same
                        // no-newline rule as plain strings.
                        String uri = ((Intent) obj).toUri(0);
                        if (TextUtils2.contains(uri, "\n", false)) {
                            throw new EntityException("Intent contains separator", null);
                        }
                        return uri;
                    }
                default:
                    {
                        // Reached for any operation outside 0 to 28. It removes every SimilarApp
                        // row.
                        SqlStatement statement = ((SqliteDatabase) obj).prepare("DELETE FROM SimilarApp");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions thrown by the statement helpers and selectors (which declare
            // "throws Exception") leave apply unchanged through rethrow, even though apply
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so it performs no check at run time and the
        // original throwable propagates unchanged, without being wrapped. The RuntimeException
        // return type exists only so callers can write "throw rethrow(...)" and satisfy the
        // compiler's flow analysis.
        throw (T) thrown;
    }

    /**
     * The ConstructorTag parameter is ignored, and this constructor behaves the same as the
     * one-argument form.
     */
    public ShortcutQueryFunction(ConstructorTag constructorTag, int i) {
        this.operation = i;
    }

    public ShortcutQueryFunction(int i) {
        this.operation = i;
    }
}
