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

    /** What a click on the entry runs; null for none. */
    public Runnable clickAction;
    /** What a long click on the entry runs, told the view; answers whether it was handled. */
    public Action longClickAction;

    /** A click on the entry. */
    public void handleClick() {
        if (clickAction != null) {
            clickAction.run();
        }
    }

    /** A long click on the entry's view: whether it was handled. */
    public Boolean matches(android.view.View view) {
        return longClickAction != null && Boolean.TRUE.equals(longClickAction.invoke(view));
    }
}
