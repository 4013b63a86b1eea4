package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers that leave the dialog for another screen. Kind 14 copies a text to the
 * clipboard (the app usage dialog, SwitchLambda 9). Kind 12 opens the system
 * notification settings at the notification dots switch. Kind 16 (built as
 * {@code new EmailAction(3, 16, null)}) is the step of a shared-preferences migration
 * (DispatchLambda 16) called with the file's values and the store's: it copies each value the
 * store doesn't have yet into it and returns the new store values. Built as {@code new
 * EmailAction(first, second, null, kind)}: kind 1 is the dismiss button of a feature intro (first
 * the action it runs with the button's view, second the {@link FeatureIntro}); kind 20 confirms the
 * fixed weather location (first the {@link WeatherLocationController}, second the {@link
 * WeatherLocation}); kind 21 removes a widget that could not be restored from a backup (first the
 * {@link dralalio.launcher.backup.widgets.WidgetRestoreController}, second the {@link
 * RestoredWidget}).
 */
public final class EmailAction extends SuspendLambdaBase implements ButtonClickListener {
    public final NotificationSettingsModel state;
    public final int kind;
    private View view;
    private Map<String, Object> values;
    private Preferences current;
    public final Object first;
    public final Object second;

    public EmailAction(NotificationSettingsModel state, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    public EmailAction(Object first, Object second, Continuation completion, int kind) {
        super(3, completion);
        this.state = null;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public EmailAction(int arity, int kind, Continuation completion) {
        this((NotificationSettingsModel) null, completion, kind);
    }

    /** The text kind 14 copies. */
    private String text;

    /** A handler of kind working on text (kind 14 copies it to the clipboard). */
    public EmailAction(String text, Continuation completion, int kind) {
        this((NotificationSettingsModel) null, completion, kind);
        this.text = text;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        EmailAction action = first != null || second != null
                ? new EmailAction(first, second, (Continuation) completion, kind)
                : new EmailAction(state, (Continuation) completion, kind);
        if (kind == 16) {
            action.values = (Map<String, Object>) dialog;
            action.current = (Preferences) view;
            return action.invokeSuspend(UnitValue.INSTANCE);
        }
        action.view = (View) view;
        action.text = text;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 16) {
            MutablePreferences updated = current.toMutablePreferences();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue();
                Preferences.Key key;
                if (value instanceof Boolean) {
                    key = PreferencesKeys.booleanKey(name);
                } else if (value instanceof Float) {
                    key = PreferencesKeys.floatKey(name);
                } else if (value instanceof Integer) {
                    key = PreferencesKeys.intKey(name);
                } else if (value instanceof Long) {
                    key = PreferencesKeys.longKey(name);
                } else if (value instanceof String) {
                    key = PreferencesKeys.stringKey(name);
                } else if (value instanceof Set) {
                    key = PreferencesKeys.stringSetKey(name);
                } else {
                    continue;
                }
                if (!updated.contains(key)) {
                    updated.set(key, value);
                }
            }
            return updated.toPreferences();
        }
        switch (kind) {
            case 1:
                ((Action) first).invoke(view);
                return UnitValue.INSTANCE;
            case 20:
                ((WeatherLocationController) first).confirm((WeatherLocation) second);
                return UnitValue.INSTANCE;
            case 21:
                ((dralalio.launcher.backup.widgets.WidgetRestoreController) first).remove((RestoredWidget) second);
                return UnitValue.INSTANCE;
            case 14: {
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                return UnitValue.INSTANCE;
            }
            case 12:
                break;
            default:
                throw new IllegalStateException("No email action " + kind);
        }
        // The settings app highlights the preference named by the fragment argument key.
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", "notification_badging");
        Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS")
                .putExtra(":settings:fragment_args_key", "notification_badging")
                .putExtra(":settings:show_fragment_args", args);
        SettingsIntentsKt.startSettingsActivity(intent, view.getContext(), null);
        return UnitValue.INSTANCE;
    }
}
