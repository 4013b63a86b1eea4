package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import dralalio.launcher.themes.ThemeSettings;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers that open a system settings page (kind 0: notification listener access,
 * where the launcher's access is granted or taken back). Kind 20 is the colour mode row of the
 * global settings dialog (DispatchLambda 1): each tap moves to the next mode (system, light, dark)
 * and applies it. Kind 4 is the advanced settings' "uninstall launcher" entry: as the content of a
 * dialog it asks to uninstall, and its button opens the system's uninstall screen for the launcher.
 */
public final class SettingsAction extends SuspendLambdaBase implements ButtonClickListener, ActionFunction {
    public final NotificationSettingsModel state;
    public final int kind;
    /** The global settings (kind 20). */
    public WallpaperHolder holder;
    private View view;

    public SettingsAction(NotificationSettingsModel state, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.kind = kind;
    }

    /** The settings host the entry belongs to (kind 4). */
    public SettingsHost host;

    public SettingsAction(SettingsHost host, int kind) {
        this(null, null, kind);
        this.host = host;
    }

    /** Fills in the dialog of kind 4: the question and the button that uninstalls. */
    @Override
    public Object invoke(Object dialog) {
        DialogScope scope = (DialogScope) dialog;
        android.content.Context context = scope.context;
        scope.setTitle(context.getText(dralalio.launcher.R.string.uninstall_launcher), null);
        DialogScope.addButton(scope, context.getText(dralalio.launcher.R.string.uninstall_launcher), null, this, 6);
        return UnitValue.INSTANCE;
    }

    public SettingsAction(int kind, WallpaperHolder holder) {
        this(null, null, kind);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        SettingsAction action = new SettingsAction(state, (Continuation) completion, kind);
        action.view = (View) view;
        action.holder = holder;
        action.host = host;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 4) {
            android.content.Context context = view.getContext();
            Intent uninstall = new Intent(Intent.ACTION_DELETE, android.net.Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(uninstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return UnitValue.INSTANCE;
        }
        if (kind == 20) {
            ThemeSettings settings = (ThemeSettings) holder.dispatcher.settings;
            int mode = settings.getMode();
            int next = mode == AppCompatDelegate.MODE_NIGHT_NO ? AppCompatDelegate.MODE_NIGHT_YES
                    : mode == AppCompatDelegate.MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    : AppCompatDelegate.MODE_NIGHT_NO;
            settings.setMode(next);
            AppCompatDelegate.setDefaultNightMode(next);
            return UnitValue.INSTANCE;
        }
        if (kind != 0) {
            throw new IllegalStateException("No settings action " + kind);
        }
        SettingsIntentsKt.startSettingsActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), view.getContext(), null);
        return UnitValue.INSTANCE;
    }
}
