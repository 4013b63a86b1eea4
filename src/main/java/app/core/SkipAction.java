package app.core;

import android.content.Intent;
import android.provider.Settings;

import dralalio.launcher.R;

/**
 * Fills a dialog the home screen shows for its rows, by kind. Kind 5 is the media player's: its
 * controls come from the notification access, which the button opens.
 */
public final class SkipAction implements ActionFunction {
    public final FeatureHostHolder host;
    public final int kind;

    public SkipAction(FeatureHostHolder host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind != 5) {
            throw new IllegalStateException("No dialog " + kind);
        }
        DialogBuilder builder = (DialogBuilder) argument;
        builder.title = builder.context.getText(R.string.media_player_dialog_title);
        builder.message = builder.context.getText(R.string.media_player_dialog_message);
        builder.positiveText = builder.context.getText(R.string.media_player_dialog_button_notification_access);
        builder.positiveListener = (dialog, view, continuation) -> {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.context.startActivity(intent);
            return UnitValue.INSTANCE;
        };
        return UnitValue.INSTANCE;
    }
}
