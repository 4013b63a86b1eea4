package app.core;

import android.view.View;

/** A settings entry's click handler that is handed the clicked row. */
public interface PrefActionListener extends PrefClickListener {
    boolean onActionSelected(ClickablePref pref, ItemHolderInfo state);

    @Override
    default boolean onPreferenceClick(ClickablePref pref, Object value) {
        return onActionSelected(pref, new ItemHolderInfo(value instanceof View ? (View) value : null));
    }
}
