package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The platform ListView that an {@link OverscrollTouchListener} scrolls.
 */
public class HostListView extends ListView {
    public HostListView(Context context) {
        super(context);
    }

    public HostListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
