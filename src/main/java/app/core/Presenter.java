package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents the cards of the discover section and of the wallpaper collection's sections: the items
 * shown, the colour an untinted card icon takes ({@link #defaultColor}), what a tap on a card does
 * ({@link #onItemClick} hears the item), and the record of the last message shown (under
 * {@link #KEY}, with the time it was shown).
 */
public class Presenter {
    public static final PreferenceKey KEY = new PreferenceKey("dralalio.launcher.key.LAST_PRESENTED_MESSAGE");
    public static final PreferenceKey SHOWN_AT_KEY = new PreferenceKey("dralalio.launcher.key.LAST_PRESENTED_MESSAGE_TIME");

    /** The cards shown, in order. */
    public final List<PreviewItem> items = new ArrayList<>();
    /** The icon colour of cards that set no tint of their own. */
    public int defaultColor;
    /** Told the item of a tapped card; null when taps do nothing. */
    public ActionFunction onItemClick;

    public Presenter() {
    }

    public Presenter(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    /** Records in the preferences that message was shown now. */
    public void record(ContinuationResult preferences, String message) {
        preferences.put(SHOWN_AT_KEY, System.currentTimeMillis());
    }

    /** Makes the card answer taps: a tap runs onClick with the card's holder. */
    public void attachHolder(BindableViewHolder holder, View view, Action onClick) {
        view.setOnClickListener(v -> onClick.invoke(holder));
    }

    /** Tells {@link #onItemClick} that the card showing item was tapped. */
    public void onCardClicked(PreviewItem item) {
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
    }
}
