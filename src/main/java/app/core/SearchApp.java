package app.core;

import android.content.ComponentName;

/** An app in search results, by the activity it starts. */
public final class SearchApp {
    public final Info info;

    public SearchApp(ComponentName componentName) {
        this.info = new Info(componentName);
    }

    /** The app's activity. */
    public static final class Info {
        public final ComponentName componentName;

        Info(ComponentName componentName) {
            this.componentName = componentName;
        }
    }
}
