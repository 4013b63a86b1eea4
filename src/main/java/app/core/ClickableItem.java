package app.core;

import android.view.View;

/**
 * A list item that reacts to taps on its row: a click (true when handled) and a long click.
 */
public interface ClickableItem {
    boolean handleClick(ItemNavigator navigator, ItemHolder holder, View view);

    void handleLongClick(ItemBinder binder, ItemHolder holder, View view);
}
