package app.core;

import android.view.View;

/** The card a home-screen tip is shown on. */
public final class TipCard {
    public final View view;

    public TipCard(View view) {
        this.view = view;
    }
}
