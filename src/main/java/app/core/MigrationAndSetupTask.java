/*
 * Runs one of many unrelated branches for each invoke call, chosen by the integer given to the
 * constructor. Each branch first casts its argument to the type it needs, so a caller must pair
 * each index with a matching argument. The largest group runs SQL on a database handle: creating
 * tables, rebuilding tables, adding columns and rewriting data in place. The statements inside a
 * branch run in a fixed order. Other branches tint named animation layers with theme colors, fill
 * in a dialog, register provider bindings, or turn an input into a lookup result or a string.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Runs one of several small actions, chosen by {@link #caseIndex}: tinting Lottie animations,
 * setting up a dialog, registering bindings and applying database migrations.
 */
public final class MigrationAndSetupTask implements Action {
    /**
     * Branch selector read by invoke. It is final, so an instance always runs the same branch.
     * Values 0 to 28 each have a case, and any other value, negative ones included, falls to the
     * default branch.
     */
    public final int caseIndex;

    /**
     * Stores the selector only. No work happens until invoke is called, and the same instance can
     * be invoked again.
     */
    public MigrationAndSetupTask(int i) {
        this.caseIndex = i;
    }

    /**
     * Runs the branch chosen by caseIndex on obj. Each branch casts obj first, so an argument of
     * the wrong type throws ClassCastException, and branches that dereference it throw on null.
     * Branches that end with break return the unit value. Cases 6, 9, 10 and 12 return data
     * instead, and cases 3 and 4 end by throwing.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // Stays null unless case 6 finds a SubItem. That branch therefore returns null for any
        // other item, and for a null argument too, since instanceof is false for null.
        SubItem subItem = null;
        Unit unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                // Every layer color comes from one resolver, queried by index with the view's
                // context. Layers that share an index always get the same color: NiagaraPro and
                // Circle2 both use index 1, and Circle4 and CircleForeground both use index 3.
                LottieAnimationView animationView = (LottieAnimationView) obj;
                ThemeColorResolver colorResolver = new ThemeColorResolver(5);
                LottieColorUtils.setLayerColor(animationView, "NiagaraPro", colorResolver.resolve(animationView.getContext(), 1).color);
                LottieColorUtils.setLayerColor(animationView, "Circle1", colorResolver.resolve(animationView.getContext(), 4).color);
                LottieColorUtils.setLayerColor(animationView, "Circle2", colorResolver.resolve(animationView.getContext(), 1).color);
                LottieColorUtils.setLayerColor(animationView, "Circle3", colorResolver.resolve(animationView.getContext(), 2).color);
                LottieColorUtils.setLayerColor(animationView, "Circle4", colorResolver.resolve(animationView.getContext(), 3).color);
                LottieColorUtils.setLayerColor(animationView, "CircleForeground", colorResolver.resolve(animationView.getContext(), 3).color);
                LottieColorUtils.setLayerColor(animationView, "Line", colorResolver.resolve(animationView.getContext(), 4).color);
                break;
            case 1:
                LottieAnimationView widgetAnimationView = (LottieAnimationView) obj;
                ThemeColorResolver widgetColorResolver = new ThemeColorResolver(3);
                // This color is read from a theme attribute rather than from the resolver, and
                // only the W2Bg2 and W1Bg layers use it.
                int secondaryBackground = ThemeAttrs.resolveColor(widgetAnimationView.getContext(), R.attr.backgroundColorSecondary, null, 6);
                // The dark color uses resolver index 0 and the light color index 1. Each is
                // resolved once and reused, so all layers in the same group always match.
                int darkColor = widgetColorResolver.resolve(widgetAnimationView.getContext(), 0).color;
                int lightColor = widgetColorResolver.resolve(widgetAnimationView.getContext(), 1).color;
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2IconDark", darkColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2IconDark", darkColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2LineFgDark", darkColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2LineFgLight", lightColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2Bg", darkColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2Bg2", secondaryBackground);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W1Icon", darkColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W1LineDark", darkColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W1LineLight", lightColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W1Bg", secondaryBackground);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2IconLight", lightColor);
                LottieColorUtils.setLayerColor(widgetAnimationView, "W2Line", lightColor);
                break;
            case 2:
                NoOpInput noOpInput = (NoOpInput) obj;
                break;
            case 3:
                IncompatibleTarget incompatibleTarget = (IncompatibleTarget) obj;
                throw new ClassCastException();
            case 4:
                IncompatibleTarget incompatibleTarget2 = (IncompatibleTarget) obj;
                throw new ClassCastException();
            case 5:
                // Fills in the dialog in place, using string and drawable resources looked up
                // through the dialog's own context. Nothing is shown here, and the branch returns
                // the unit value.
                DialogBuilder unsavedDialog = (DialogBuilder) obj;
                Context context = unsavedDialog.context;
                // The message text is built from a title string resource and a message string
                // resource together with the dialog.
                DialogBuilder.setMessage$default(unsavedDialog, ActionType.getString(context, R.string.keep_new_default_launcher_dialog_title_v2, unsavedDialog, R.string.keep_new_default_launcher_dialog_message_v2), 6);
                DialogBuilder.setOnDismissWithResult$default(unsavedDialog, R.drawable.ic_ip_act_home, 2);
                // The positive button gets the keep label, and the negative button below gets the
                // switch-back label.
                DialogBuilder.setPositiveButton$default(unsavedDialog, context.getText(R.string.button_keep), null, false, false, null, null, 126);
                DialogBuilder.setNegativeButton$default(unsavedDialog, context.getText(R.string.button_switch_back), false, null, 14);
                break;
            case 6:
                // Narrows a BaseItem: it is returned as a SubItem when it is one, and null
                // otherwise.
                BaseItem item = (BaseItem) obj;
                if (item instanceof SubItem) {
                    subItem = (SubItem) item;
                }
                return subItem;
            case 7:
                AnimationTarget target = (AnimationTarget) obj;
                // Two progress updates run back to back with the same trailing arguments, 0.2
                // first and then 0.13.
                target.setProgress(0.2f, 3, 0);
                target.setProgress(0.13f, 3, 0);
                break;
            case 10:
                ChannelItem item2 = (ChannelItem) obj;
                // Returns a new CollectionTransform built over the item's items, in place of the
                // unit value.
                return new CollectionTransform(1, item2.items);
            case 11:
                // Adds 17 provider bindings to the graph, one per component class. Each wraps a
                // descriptor built from the class lookup, a null second argument and a function
                // object, and each add call stands on its own.
                ModuleGraph moduleSpec = (ModuleGraph) obj;
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component09.class), null, new LookupFunction(25), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component10.class), null, new IndexedFunction(3), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component11.class), null, new LookupFunction(17), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component12.class), null, new LookupFunction(18), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component13.class), null, new LookupFunction(19), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component14.class), null, new LookupFunction(20), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(ItemStore.class), null, new LookupFunction(21), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component15.class), null, new LookupFunction(22), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component16.class), null, new LookupFunction(23), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component17.class), null, new LookupFunction(24), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component18.class), null, new LookupFunction(26), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component19.class), null, new LookupFunction(27), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component20.class), null, new LookupFunction(28), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component21.class), null, new LookupFunction(29), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component22.class), null, new IndexedFunction(0), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component23.class), null, new IndexedFunction(1), 1), 0));
                moduleSpec.add(new ProviderBinding(new ProviderDescriptor(AppContextHolder.get(Component24.class), null, new IndexedFunction(2), 1), 0));
                break;
            case 8:
                ModuleGraph moduleSpec2 = (ModuleGraph) obj;
                // For each of eight components, the binding is created against moduleSpec2 first.
                // Only then is it wrapped in a RegisterTask with the same graph and passed to
                // EventListCache.register, so each registered task refers to a binding that
                // already exists.
                ProviderBinding observer = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component01.class), null, new ProviderFunction(7), 1), moduleSpec2);
                RegisterTask task = new RegisterTask(moduleSpec2, observer);
                EventListCache.register(task, null);
                ProviderBinding observer2 = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component02.class), null, new ProviderFunction(8), 1), moduleSpec2);
                RegisterTask task2 = new RegisterTask(moduleSpec2, observer2);
                EventListCache.register(task2, null);
                ProviderBinding observer3 = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component03.class), null, new ProviderFunction(9), 1), moduleSpec2);
                RegisterTask task3 = new RegisterTask(moduleSpec2, observer3);
                EventListCache.register(task3, null);
                ProviderBinding observer4 = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component04.class), null, new ProviderFunction(10), 1), moduleSpec2);
                RegisterTask task4 = new RegisterTask(moduleSpec2, observer4);
                EventListCache.register(task4, null);
                ProviderBinding observer5 = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component05.class), null, new ProviderFunction(11), 1), moduleSpec2);
                RegisterTask task5 = new RegisterTask(moduleSpec2, observer5);
                EventListCache.register(task5, null);
                ProviderBinding observer6 = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component06.class), null, new ProviderFunction(12), 1), moduleSpec2);
                RegisterTask task6 = new RegisterTask(moduleSpec2, observer6);
                EventListCache.register(task6, null);
                ProviderBinding observer7 = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component07.class), null, new ProviderFunction(13), 1), moduleSpec2);
                RegisterTask task7 = new RegisterTask(moduleSpec2, observer7);
                EventListCache.register(task7, null);
                ProviderBinding observer8 = BindingFactory.bind(new ProviderDescriptor(AppContextHolder.get(Component08.class), null, new ProviderFunction(14), 1), moduleSpec2);
                RegisterTask task8 = new RegisterTask(moduleSpec2, observer8);
                EventListCache.register(task8, null);
                break;
            case 9:
                app.core.SqliteSource db = (SqliteSource) obj;
                // Collects the (item_id, item_type) keys of custom icons that have flag bit 0 set.
                // The owner must be an app with neither bit 8 nor bit 9 set (768 = 256 + 512), or
                // a shortcut with bit 1 set. UNION removes duplicate pairs, so a key matched by
                // both halves appears once.
                SqliteStatement sqliteStatement = db.rawQuery("\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ");
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList();
                    // step moves forward one row at a time and returns false after the last row,
                    // so an empty result gives an empty list.
                    while (sqliteStatement.step()) {
                        // Columns are read as long and narrowed to int, which keeps only the low
                        // 32 bits of larger values.
                        int itemId = (int) sqliteStatement.getLong(0);
                        int itemType = (int) sqliteStatement.getLong(1);
                        arrayList.add(new ItemKey(itemId, itemType));
                    }
                } finally {
                    // Closing in finally releases the statement even when reading a row throws.
                    // The list is returned only after the loop ends normally.
                    sqliteStatement.close();
                }
                return arrayList;
            case 12:
                // Formats a map entry as "key : value". An Object[] value is expanded with
                // Arrays.toString, so key "a" with {1, 2} gives "a : [1, 2]". Primitive arrays are
                // not Object[] and keep their default toString, and a null value appends "null".
                Map.Entry<String, ? extends Object> obj3 = (Map.Entry) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(obj3.getKey());
                sb.append(" : ");
                Object value2 = obj3.getValue();
                if (value2 instanceof Object[]) {
                    value2 = Arrays.toString((Object[]) value2);
                }
                sb.append(value2);
                return sb.toString();
            case 13:
                app.core.SqliteDatabase db2 = (SqliteDatabase) obj;
                // This DROP INDEX has no IF EXISTS, so the statement fails if the index is not
                // present.
                db2.execSQL("DROP INDEX index_NShortcutEntity_shortcut_id");
                break;
            case 14:
                app.core.SqliteDatabase db3 = (SqliteDatabase) obj;
                // Dropping first discards any existing RemoteFontMetadata rows. The table is then
                // recreated with a key over both id and variant, so one id can hold several
                // variants.
                db3.execSQL("DROP TABLE IF EXISTS RemoteFontMetadata");
                db3.execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                break;
            case 15:
                app.core.SqliteDatabase db4 = (SqliteDatabase) obj;
                // SQLite accepts a NOT NULL column added by ALTER TABLE only when it has a
                // non-null default. Existing rows get rank 0.
                db4.execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                break;
            case 16:
                app.core.SqliteDatabase db5 = (SqliteDatabase) obj;
                // Keeps only bits 6 and 7 of each widget's flags and clears the rest. For example,
                // flags 197 (binary 11000101) becomes 192 (binary 11000000).
                db5.execSQL("UPDATE Widget\nSET flags = flags & ((1<<6) | (1<<7))");
                break;
            case 17:
                app.core.SqliteDatabase db6 = (SqliteDatabase) obj;
                // IF NOT EXISTS lets this step run again without failing.
                db6.execSQL("CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')");
                break;
            case 18:
                app.core.SqliteDatabase db7 = (SqliteDatabase) obj;
                // The wallpaper table keys on an autoincrement entity_id, while the unique index
                // below keeps the text id unique. The mapping table allows each
                // android_wallpaper_id once per device_id.
                db7.execSQL("CREATE TABLE IF NOT EXISTS wallpaper (\n    'entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'id' TEXT NOT NULL,\n    'type' TEXT NOT NULL,\n    'data' TEXT NOT NULL,\n    'resource_id' INTEGER NOT NULL,\n    'crop' TEXT\n)");
                db7.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')");
                db7.execSQL("CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n    'android_wallpaper_id' INTEGER NOT NULL,\n    'wallpaper_id' TEXT NOT NULL,\n    'device_id' TEXT NOT NULL,\n    PRIMARY KEY ('android_wallpaper_id', 'device_id')\n)");
                break;
            case 19:
                app.core.SqliteDatabase db8 = (SqliteDatabase) obj;
                // All four statements use IF NOT EXISTS, so running this step again leaves
                // existing tables and indexes in place.
                db8.execSQL("CREATE TABLE IF NOT EXISTS `Theme` (\n    `theme_id` TEXT NOT NULL PRIMARY KEY,\n    `wallpaper_id` TEXT NOT NULL,\n    `icon_pack_package_name` TEXT,\n    `icon_pack_display_name` TEXT,\n    `icon_size_percentage` INTEGER NOT NULL,\n    `icon_shape_id` INTEGER NOT NULL,\n    `font_id` TEXT NOT NULL,\n    `prefer_hybrid_mode` INTEGER NOT NULL,\n    `theme_color_override` INTEGER,\n    `at_a_glance_style_uuid` TEXT NOT NULL,\n    `top_padding_percentage` REAL NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `creation_reason` TEXT NOT NULL\n)");
                db8.execSQL("CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)");
                db8.execSQL("CREATE TABLE IF NOT EXISTS `ThemeLog` (\n    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `theme_id` TEXT NOT NULL,\n    `applied_on` INTEGER NOT NULL\n)");
                db8.execSQL("CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLog` (`theme_id`)");
                break;
            case 20:
                app.core.SqliteDatabase db9 = (SqliteDatabase) obj;
                // The rename runs before Theme is changed. An index created on ThemeLog stays
                // attached to the renamed table.
                db9.execSQL("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
                // The nullable payload column is added before the UPDATE that fills it.
                db9.execSQL("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload` TEXT");
                // Splits creation_reason at its first comma. All SET expressions read the row's
                // old values, so the payload is cut from the original string: 'imported,abc'
                // becomes reason 'imported' and payload 'abc'. Rows without a comma keep their
                // reason and a NULL payload.
                db9.execSQL("UPDATE `Theme`\nSET `creation_reason_payload` = SUBSTR(`creation_reason`, INSTR(`creation_reason`, ',') + 1),\n    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, ',') - 1)\nWHERE INSTR(`creation_reason`, ',') > 0");
                break;
            case 21:
                ((SqliteDatabase) obj).execSQL("ALTER TABLE `Theme` ADD COLUMN `text_color_strategy` INTEGER DEFAULT 0");
                break;
            case 22:
                ((SqliteDatabase) obj).execSQL("UPDATE `Theme`\nSET `creation_reason_payload` = '[\"' || `creation_reason_payload` || '\"]'\nWHERE `creation_reason` = 'imported'\n  AND `creation_reason_payload` IS NOT NULL");
                break;
            case 23:
                app.core.SqliteDatabase db10 = (SqliteDatabase) obj;
                // Renames two font ids in Theme. The two updates match different values, so their
                // order does not matter, and case 25 maps the same pairs the other way.
                db10.execSQL("UPDATE `Theme`\nSET `font_id` = 'fnt_niagara_default'\nWHERE `font_id` = 'fnt_niagara_worksans'");
                db10.execSQL("UPDATE `Theme`\nSET `font_id` = 'fnt_niagara_neo'\nWHERE `font_id` = 'fnt_niagara_josefinsans'");
                break;
            case 24:
                ((SqliteDatabase) obj).execSQL("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                break;
            case 25:
                app.core.SqliteDatabase db11 = (SqliteDatabase) obj;
                // Reverses case 23: fnt_niagara_default goes back to fnt_niagara_worksans, and
                // fnt_niagara_neo goes back to fnt_niagara_josefinsans.
                db11.execSQL("UPDATE `Theme`\nSET `font_id` = 'fnt_niagara_worksans'\nWHERE `font_id` = 'fnt_niagara_default'");
                db11.execSQL("UPDATE `Theme`\nSET `font_id` = 'fnt_niagara_josefinsans'\nWHERE `font_id` = 'fnt_niagara_neo'");
                break;
            case 26:
                app.core.SqliteDatabase db12 = (SqliteDatabase) obj;
                // Creates the new tables, copies rows from the old entity tables, drops those
                // tables and adds a unique index on App last. The inserts must run while the old
                // tables still exist. The index is built over the copied data, so two copied apps
                // with the same package_name, class_name and user make its creation fail.
                db12.execSQL("CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))");
                db12.execSQL("CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))");
                db12.execSQL("CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db12.execSQL("CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db12.execSQL("CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))");
                // Each Feed row takes FeedEntity's feed_type as id, feed_index as item_index, and
                // its id and type as item_id and item_type, with type set to 0 on every row.
                db12.execSQL("INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity");
                // App columns are filled from renamed AppEntity columns: icon_color_vibrant to
                // icon_color, usage_rank to usage, app_type to categories, modified_icon to icon
                // and corrected_label to normalized_label. store_cat starts at 0.
                db12.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity");
                // Each launch record becomes an Oc row keyed by date, with item_type 0 and flags
                // 1. Because date is the primary key, two records with the same date make this
                // insert fail.
                db12.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                // Runs after the copy, so Feed rows copied with id 24 are set to 7.
                db12.execSQL("UPDATE Feed SET id = 7 WHERE id = 24");
                // These drops have no IF EXISTS, so each of these tables must be present or the
                // step fails.
                db12.execSQL("DROP TABLE AppEntity");
                db12.execSQL("DROP TABLE FeedEntity");
                db12.execSQL("DROP TABLE WidgetEntity");
                db12.execSQL("DROP TABLE NSCEntity");
                db12.execSQL("DROP TABLE ShortcutEntity");
                db12.execSQL("DROP TABLE ItemInfoLaunchEntity");
                db12.execSQL("CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                break;
            case 27:
                app.core.SqliteDatabase db13 = (SqliteDatabase) obj;
                // Adds Post, VoteOption and Purchase. VoteOption declares a cascading foreign key
                // to Post, and the index on post covers lookups by post.
                db13.execSQL("CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))");
                db13.execSQL("CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)");
                db13.execSQL("CREATE INDEX index_VoteOption_post ON VoteOption ('post')");
                db13.execSQL("CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                // Shortcut is rebuilt through a new table because its columns change. ShortcutNew
                // adds original_label, original_icon and original_icon_color, leaves out
                // custom_icon, custom_icon_color, disabled_message and disabled_reason, and makes
                // id AUTOINCREMENT.
                db13.execSQL("CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)");
                // Copies every row with its id kept, filling the new columns with NULL, NULL and
                // 0.
                db13.execSQL("INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut");
                // Must run after the copy and before the rename, because ShortcutNew cannot take
                // the name Shortcut while the old table holds it.
                db13.execSQL("DROP TABLE Shortcut");
                db13.execSQL("ALTER TABLE ShortcutNew RENAME TO Shortcut");
                break;
            case 28:
                app.core.SqliteDatabase db14 = (SqliteDatabase) obj;
                // Order matters: 1 becomes 0 before 2 becomes 1. In the reverse order, rows at 2
                // would turn into 1 and then into 0 along with the original 1s.
                db14.execSQL("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                db14.execSQL("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                break;
            default:
                // Reached by any selector not matched above. CustomIcon has a four-column key, so
                // one item can hold icons for several launcher icon packs and suggestion indexes,
                // with two indexes for lookups.
                app.core.SqliteDatabase db15 = (SqliteDatabase) obj;
                db15.execSQL("\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ");
                db15.execSQL("CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')");
                db15.execSQL("CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')");
                // ContextualProfile keys on an autoincrement feed_type, and the unique index below
                // allows only one profile per uuid.
                db15.execSQL("\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                db15.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
                break;
        }
        // Shared return for every branch that ends with break.
        return unitValue;
    }
}
