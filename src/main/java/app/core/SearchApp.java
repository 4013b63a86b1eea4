package app.core;

import android.content.ComponentName;

/** An app in search results, by the activity it starts. */
public final class SearchApp {
    public final Info info;

    public SearchApp(ComponentName componentName) {
        this.info = new Info(componentName);
    }

    /** The app's activity, its ComponentName flattened (as Sesame names the activity of a shortcut). */
    public static final class Info {
        public final String componentName;

        Info(ComponentName componentName) {
            this.componentName = componentName.flattenToString();
        }
    }
}
