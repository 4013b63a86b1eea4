package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents the cards of the wallpaper collection's sections: the items shown, the colour an
 * untinted card icon takes, and what a tap on a card does ({@link #onItemClick} hears the item).
 */
public class Presenter {
    /** The cards shown, in order. */
    public final List<PreviewItem> items = new ArrayList<>();
    /** The icon colour of cards that set no tint of their own. */
    public int defaultColor;
    /** Told the item of a tapped card; null when taps do nothing. */
    public ActionFunction onItemClick;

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
