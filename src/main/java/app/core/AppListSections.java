package app.core;

/** Lists of apps in dialogs. */
public final class AppListSections {
    private AppListSections() {
    }

    /** A list of apps, loaded when it is shown, in a style of its own. */
    public static final class Section {
        public final AppsSource source;
        public final Object style;

        Section(AppsSource source, Object style) {
            this.source = source;
            this.style = style;
        }
    }

    /** Adds a list of the apps of source to the sheet. */
    public static void add(DialogScope scope, AppsSource source, Object style) {
        scope.blocks.add(new Section(source, style));
    }
}
