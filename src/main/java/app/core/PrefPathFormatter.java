package app.core;

import android.content.Context;

/**
 * Writes where a setting is, as the screens lead to it: "Settings › Advanced › Privacy".
 */
public final class PrefPathFormatter {
    private PrefPathFormatter() {
    }

    public static String format(Context context, int... screenTitles) {
        StringBuilder path = new StringBuilder();
        for (int title : screenTitles) {
            if (path.length() > 0) {
                path.append(" \u203a ");
            }
            path.append(context.getString(title));
        }
        return path.toString();
    }
}
