/*
 * Fills in one of several dialogs, or runs a related callback, with the work picked by mode. Mode
 * 0 turns a contacts cursor into ContactEntry objects appended to a list. Modes 1 to 5 and the
 * default set up a DialogBuilder or DialogScope for one feature: the FAB icon option, an
 * unavailable shortcut, the lock screen accessibility service, the nearby devices permission, the
 * default launcher sheet and the battery option. Mode 6 sets a view's keep-screen-on flag. invoke
 * casts both the callback field and its argument to the types its mode needs, so they must match
 * the mode chosen at construction.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class DialogActionHandler implements Action {

    // Selects which of the callbacks sharing this class runs.
    public final int mode;
    /**
     * Holds the object the chosen mode casts to: a list for mode 0, a feature state, shortcut or
     * coroutine owner for the dialog modes, and a View for mode 6.
     */
    public final Object callback;
    /**
     * Every mode reads this flag in its own way, as noted in each case below.
     */
    public final boolean needRestart;

    public DialogActionHandler(final boolean needRestart, final Object callback, final int mode) {
        this.mode = mode;
        this.needRestart = needRestart;
        this.callback = callback;
    }

    /**
     * Sets the same three fields as the other constructor with the first two parameters swapped,
     * so either order yields the same handler.
     */
    public DialogActionHandler(final Object callback, final boolean needRestart, final int mode) {
        this.mode = mode;
        this.callback = callback;
        this.needRestart = needRestart;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (mode) {
            case 0: {
                final var list = (ArrayList) callback;
                final var cursor = (Cursor) argument;
                // The column indices are looked up once, before the loop, because they are the
                // same for every row.
                final int idIndex = cursor.getColumnIndex("_id");
                final int lookupIndex = cursor.getColumnIndex("lookup");
                final int nameIndex = cursor.getColumnIndex("display_name");

                // Walks the rows from the cursor's current position to the end; the cursor is not
                // closed here, so the caller keeps ownership of it.
                while (cursor.moveToNext()) {
                    final Long id;
                    if (cursor.isNull(idIndex)) {
                        id = null;
                    } else {
                        id = cursor.getLong(idIndex);
                    }

                    final String lookupKey;
                    if (cursor.isNull(lookupIndex)) {
                        lookupKey = null;
                    } else {
                        lookupKey = cursor.getString(lookupIndex);
                    }

                    // Rows without an id or a lookup key are skipped, so the list can grow by
                    // fewer entries than the cursor has rows; e.g. 3 rows with one null lookup key
                    // add 2 entries.
                    if (lookupKey == null || id == null) {
                        continue;
                    }

                    String displayName;
                    if (cursor.isNull(nameIndex)) {
                        displayName = null;
                    } else {
                        displayName = cursor.getString(nameIndex);
                    }

                    // A missing name becomes an empty string, so every entry gets a non-null name.
                    if (displayName == null) {
                        displayName = "";
                    }

                    // id has been checked for null above, so this unboxing cannot throw.
                    final long contactId = id;
                    list.add(new ContactEntry(contactId, displayName, lookupKey, needRestart));
                }

                // The result is the entries added to the list in place; the return value carries
                // nothing.
                return UnitValue.INSTANCE;
            }

            case 1: {
                final var fabState = (FabState) callback;
                final var dialog = (DialogBuilder) argument;
                // requestContent runs before setContentView here, the same order modes 3 and the
                // default use.
                DialogBuilder.requestContent(dialog);
                final var context = dialog.context;
                dialog.setTitle(context.getText(R.string.app_option_fab_use_niagara_icon));
                dialog.setContentView(R.layout.dialog_content_niagara_fab, new FabContentFunction(14, fabState));
                DialogBuilder.setMessage(dialog, context.getText(R.string.app_option_fab_use_niagara_icon_description), 6);
                final var disableText = fabState.disableText;
                final var reference = fabState.reference;
                // The disable button takes its label and reference from fabState and passes the
                // flag on unchanged; DisableHandler with code 1 acts on fabState.
                DialogBuilder.setDisableButton(dialog, disableText, reference, needRestart, null, new DisableHandler(fabState, null, 1), 24);
                return UnitValue.INSTANCE;
            }

            case 2: {
                final var shortcut = (ShortcutItem) callback;
                final var dialog = (DialogBuilder) argument;
                dialog.setTitle(shortcut.identifier);
                // Cancelling runs a LauncherCoroutine that holds both the shortcut and this
                // dialog.
                dialog.setCancelCallback(false, true, new LauncherCoroutine(shortcut, dialog, null, 6));
                final var context = dialog.context;
                DialogBuilder.setMessage(dialog, context.getText(R.string.error_shortcut_not_available), 6);
                // With the flag set, the dialog offers Learn more and removes the cancel button;
                // otherwise it shows only an Okay button.
                if (needRestart) {
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_learn_more), null, false, false, null, new LearnMoreHandler(3, 1, null), 62);
                    DialogBuilder.clearCancelButton(dialog);
                } else {
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, null, 126);
                }

                return UnitValue.INSTANCE;
            }

            case 3: {
                final var lockScreenState = (LockScreenState) callback;
                final var dialog = (DialogBuilder) argument;
                DialogBuilder.setHostTag(dialog, "accessibility_permission");
                final var context = dialog.context;
                dialog.setTitle(context.getText(R.string.pref_lock_screen_implementation));
                DialogBuilder.requestContent(dialog);
                dialog.setContentView(R.layout.dialog_content_enable_setting, new AccessibilityContent(4));
                // The message is two strings joined through the double-newline concatenation
                // format.
                DialogBuilder.setMessage(dialog, DimensionHelper.concatText(dialog.context, R.string.concatenation_double_newline, R.string.accessibility_service_disabled_v3, R.string.accessibility_service_summary_v3, null, null, 24), 6);
                int negativeText;
                // E.g. a disabled service with the flag true gives Keep disabled; an enabled
                // service, or the flag false, gives Disable.
                if (!lockScreenState.isEnabled() && needRestart) {
                    negativeText = R.string.button_keep_disabled;
                } else {
                    negativeText = R.string.button_disable;
                }

                DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_i_understand), null, false, false, null, null, 126);
                DialogBuilder.setNegativeButton(dialog, context.getText(negativeText), false, null, 14);
                return UnitValue.INSTANCE;
            }

            case 4: {
                final var permissionState = (NearbyPermissionState) callback;
                final var dialog = (DialogBuilder) argument;
                DialogBuilder.setHostTag(dialog, "nearby_permission");
                final var context = dialog.context;
                DialogBuilder.setMessage(dialog, StringUtils.formatText(context, R.string.dialog_permission_required_nearby_devices_music, dialog, R.string.permission_details_nearby_devices), 6);
                final var grantText = context.getText(R.string.button_grant_permission);
                // The flag is passed into the grant action, not used by this dialog directly.
                DialogBuilder.setPositiveButton(dialog, grantText, null, false, false, null, new GrantPermissionAction(permissionState, needRestart, null, 1), 62);
                // When the loader already lists devices, the negative button disables the feature;
                // with an empty list it only cancels.
                if (!permissionState.loader.devices.isEmpty()) {
                    DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_disable), false, new DisableNearbyAction(permissionState, null, 1), 6);
                } else {
                    DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_cancel), false, null, 14);
                }

                return UnitValue.INSTANCE;
            }

            case 5: {
                final var owner = (CoroutineOwner) callback;
                final var scope = (DialogScope) argument;
                DialogScope.registerSection(4, scope, "set_as_default_system_preview");
                // The sheet opens expanded and is marked non-cancelable.
                scope.expanded = true;
                scope.cancelable = false;
                final var context = scope.context;
                scope.setHeader(context.getText(R.string.onboarding_select_as_default_dialog_title), null);
                final Integer material24 = R.dimen.material24;
                final Integer material16 = R.dimen.material16;
                // The coroutine owner reaches the sheet through this image action and, when the
                // flag is set, through bindTo below.
                final var imageAction = new PreviewImageAction(10, owner);
                final var content = new PreviewContent(new ShortcutQueryFunction(14), material24, material16, imageAction, 3);
                scope.setContent(R.layout.dialog_sheet_padded_image, content);
                DialogScope.addItem$default(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), scope.loadIcon(R.drawable.ic_ip_act_home), null, false, 880);
                DialogScope.addItem$default(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), scope.loadIcon(R.drawable.ic_ip_act_replay), null, false, 880);
                if (needRestart) {
                    CoroutineOwner.bindTo(scope);
                }

                // Switch is wired as the negative action and Learn more as the positive one.
                DialogScope.setNegativeAction$default(scope, context.getText(R.string.button_switch), null, null, 14);
                DialogScope.setPositiveAction$default(scope, context.getText(R.string.button_learn_more), null, 6);
                return UnitValue.INSTANCE;
            }

            case 6: {
                final var view = (View) callback;
                final var screenState = (DisposableEffectScope) argument;
                // Keep-screen-on is the inverse of the flag: true leaves it off, false turns it
                // on.
                view.setKeepScreenOn(true ^ needRestart);
                // Unlike every other mode, this one returns a ViewWrapper around the view instead
                // of the unit value.
                return (Object) (new ViewWrapper(2, view));
            }

            // Any mode outside 0 to 6 builds the battery dialog.
            default: {
                final var batteryState = (BatteryState) callback;
                final var dialog = (DialogBuilder) argument;
                DialogBuilder.setHostTag(dialog, "battery");
                dialog.setTitle(dialog.context.getText(R.string.pref_show_battery));
                DialogBuilder.requestContent(dialog);
                dialog.setContentView(R.layout.dialog_content_at_a_glance_preview, new BatteryPreviewBinder(batteryState, 3));
                final var title = batteryState.title;
                final var reference = batteryState.reference;
                // The disable button is wired as in mode 1, with DisableHandler code 5 acting on
                // the battery state.
                DialogBuilder.setDisableButton(dialog, title, reference, needRestart, null, new DisableHandler(batteryState, null, 5), 24);
                return UnitValue.INSTANCE;
            }
        }
    }
}
