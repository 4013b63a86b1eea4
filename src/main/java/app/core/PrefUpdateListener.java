package app.core;

import android.view.View;

/** A settings entry's click handler that is handed the row the entry is shown in. */
public interface PrefUpdateListener extends PrefClickListener {
    boolean postUpdate(ClickablePref preference, ViewHolder holder);

    @Override
    default boolean onPreferenceClick(ClickablePref pref, Object value) {
        return postUpdate(pref, new ViewHolder(value instanceof View ? (View) value : null));
    }
}
