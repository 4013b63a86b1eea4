package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A dialog row or button that opens {@link #url} in the browser; {@code kind} is the dialog it belongs to. */
public final class UrlAction implements ButtonClickListener {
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
}
