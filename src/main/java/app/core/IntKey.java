package app.core;

/**
 * A small object told apart by an int kind. {@link #key} holds the shared one that
 * {@link ViewTagIterator} sets up on first use. As a settings entry's click, kind 19 opens the
 * themes screen on the predefined themes (the click's value is the clicked row).
 */
public final class IntKey implements PrefClickListener {
    public static IntKey key;

    public final int kind;

    public IntKey(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        if (kind != 19) {
            throw new IllegalStateException("No settings click " + kind);
        }
        android.view.View view = (android.view.View) value;
        android.content.Context context = view.getContext();
        android.content.Intent intent = new android.content.Intent(context, dralalio.launcher.themes.ThemesActivity.class)
            .putExtra(ThemesCompanion.EXTRA_PAGE, ThemesCompanion.PAGE_PREDEFINED);
        ActivityStarter.start(intent, context, view);
        return true;
    }

    /** The okio path of a file. */
    public static okio.Path fromFile(java.io.File file) {
        return okio.Path.get(file);
    }
}
