/*
 * Click handler for the broken-notifications dialog that adds one settings shortcut button to the
 * captured ValueSource. Mode 0 adds the battery button and any other mode adds the autostart
 * button. Each branch builds a SettingsIntentAction for the captured context, wraps it in a
 * DialogButton with its label resource, and passes it to ValueSource.resolve. The clicked item,
 * its view and the selected flag are cast but not used to choose the result.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

public final class BrokenNotificationDialogAction implements ButtonClickListener {
    public final int mode;
    public final ValueSource $holder;
    public final Context $context;

    public BrokenNotificationDialogAction(ValueSource valueSource, Context context, int i) {
        this.mode = i;
        this.$holder = valueSource;
        this.$context = context;
    }
    
    @Override
    public final Object invoke(Object item, Object itemView, Object selected) {
        View view;
        ColorGridItem colorGridItem;
        // The mode picks both the button label and the first SettingsIntentAction argument: 2 for
        // battery, 3 for autostart. Any mode other than 0, not just 1, takes the autostart path.
        switch (this.mode) {
            case 0:
                colorGridItem = (ColorGridItem)item;
                view = (View)itemView;
                ((Boolean) selected).booleanValue();

                SettingsIntentAction batteryAction = new SettingsIntentAction(2, this.$context, null);
                ValueSource.resolve(this.$holder, new DialogButton(R.string.dialog_notifications_broken_button_battery, batteryAction, 2));
                break;
            default:
                colorGridItem = (ColorGridItem)item;
                view = (View)itemView;
                ((Boolean) selected).booleanValue();

                SettingsIntentAction autostartAction = new SettingsIntentAction(3, this.$context, null);
                ValueSource.resolve(this.$holder, new DialogButton(R.string.dialog_notifications_broken_button_autostart, autostartAction, 2));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
