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
 * and applies it.
 */
public final class SettingsAction extends SuspendLambdaBase implements ButtonClickListener {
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

    public SettingsAction(int kind, WallpaperHolder holder) {
        this(null, null, kind);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        SettingsAction action = new SettingsAction(state, (Continuation) completion, kind);
        action.view = (View) view;
        action.holder = holder;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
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
