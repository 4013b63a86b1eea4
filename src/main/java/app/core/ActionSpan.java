package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable span of text that runs an action with the tapped view, by style: 1 a link (the
 * theme's link colour, underlined); other styles keep the text as it is.
 */
public final class ActionSpan extends ClickableSpan {
    public final int style;
    public final Action action;

    public ActionSpan(int style, Action action) {
        this.style = style;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (style == 1) {
            super.updateDrawState(paint);
        }
    }
}
