package app.core;

import android.view.View;

/** What a home screen row does when it is swiped away, when a control in it is tapped, and on a long press. */
public interface ControlListener {
    /** The row was swiped away; whether the item was dismissed. */
    boolean onConnectRequested(int flags);

    void onControlClick(ItemBinder itemBinder, AppScope holder, View view);

    /** Whether the long press was handled. */
    boolean onLongClick(LongClickEvent event, AppScope holder, View view);
}
