package app.core;

import android.view.View;

/** Fills a list row's view with what it shows. */
public interface RowBinder {
    void bind(ItemPayload payload, Object holder, View view);
}
