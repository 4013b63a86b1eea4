package dralalio.launcher.icon.icon_pack.anycons;

import android.content.Context;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

/**
 * The stroke widths of Anycons outline icons; each is a theme overlay setting
 * {@code ?attr/anyconsStrokeWidth} for the drawables inflated through its context.
 */
public enum AnyconsStrokeWidth {
    /** 1.0 dp. */
    W10(R.style.AnyconsStroke_W10);

    public final int themeRes;

    AnyconsStrokeWidth(int themeRes) {
        this.themeRes = themeRes;
    }

    /** The context whose drawables are drawn with this stroke width. */
    public Context getStrokeContext(Context context) {
        return new ContextThemeWrapper(context, themeRes);
    }
}
