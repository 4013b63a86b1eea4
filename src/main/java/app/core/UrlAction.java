package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A dialog row or button that opens {@link #url} in the browser; {@code kind} is the dialog it
 * belongs to (3: the values behind the new terms, 4: a help article). Called as a button's click
 * listener or as a row's function of the row and its view.
 */
public final class UrlAction implements ButtonClickListener, CoroutineFunction {
    public final String url;
    public final int kind;

    public UrlAction(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        View clicked = (View) view;
        ActivityStarter.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), clicked.getContext(), clicked);
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object row, Object view) {
        IntentHelper.open(((View) view).getContext(), url);
        return UnitValue.INSTANCE;
    }
}
