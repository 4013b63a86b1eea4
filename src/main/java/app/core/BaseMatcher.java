package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * An entry of an icon list (such as an icon pack's icons): the icon shown for it, which starts as a
 * placeholder and is loaded on first show ({@link #getDrawable}); {@code kind} says what the entry
 * matches.
 */
public abstract class BaseMatcher implements PreviewItem {
    public final int kind;
    public Drawable icon;
    public boolean iconLoaded;

    protected BaseMatcher(int kind) {
        this.kind = kind;
    }

    /** Suspend function: loads the entry's icon, giving the Drawable or COROUTINE_SUSPENDED. */
    public abstract Object getDrawable(LauncherSuspendLambda lambda);

    @Override
    public int getLayoutId() {
        return R.layout.icon_list_item;
    }
}
