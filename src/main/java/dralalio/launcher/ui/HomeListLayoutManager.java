package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the home list; {@link #fastScrolling} is set while the alphabet scrollbar is
 * dragged.
 */
public class HomeListLayoutManager extends LinearLayoutManager {
    public boolean fastScrolling;

    public HomeListLayoutManager(Context context) {
        super(context);
    }
}
