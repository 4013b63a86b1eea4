package app.core;

import android.view.View;

/**
 * Dialog rows that open a web page, built as {@code new UrlAction(url, kind)} and called with the
 * row and its view (kind 3: the values behind the new terms, kind 4: a help article).
 */
public final class UrlAction implements CoroutineFunction {
    public final String url;
    public final int kind;

    public UrlAction(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row, Object view) {
        IntentHelper.open(((View) view).getContext(), url);
        return UnitValue.INSTANCE;
    }
}
