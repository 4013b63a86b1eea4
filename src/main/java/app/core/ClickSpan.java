package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A link inside text: a tap runs {@code onClick} with the tapped view. Style 1 (the one callers
 * use) looks like a standard link, in the link colour and underlined; any other style keeps the
 * link colour without the underline.
 */
public final class ClickSpan extends ClickableSpan {
    public final int style;
    public final Function1 onClick;

    public ClickSpan(int style, Object onClick) {
        this.style = style;
        this.onClick = (Function1) onClick;
    }

    @Override
    public void onClick(View widget) {
        onClick.invoke(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(style == 1);
    }
}
