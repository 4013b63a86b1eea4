package app.core;

import android.content.Context;

/** A sheet whose content view its callbacks fill in (an icon and a text). */
public class ContentGridItem extends GridItem {
    public final Context context;

    public ContentGridItem(Context context) {
        super(context);
        this.context = context;
    }
}
