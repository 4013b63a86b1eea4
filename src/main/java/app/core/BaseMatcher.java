package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;

/**
 * An entry of an icon list (such as an icon pack's icons): the icon shown for it, which starts as a
 * placeholder and is loaded on first show ({@link #getDrawable}); {@code kind} says what the entry
 * matches. A tap on the entry runs {@link #invalidate}, a long press asks {@link #accepts} whether
 * it takes the pressed view; two entries are the same entry when {@link #isInstance} says so and
 * show the same when {@link #isSameKind} does.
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

    /** What a tap on the entry does. */
    public abstract void invalidate();

    /** Whether a long press on the view is the entry's own (it then handles it). */
    public abstract boolean accepts(View view);

    /** Whether other is the same entry. */
    public abstract boolean isInstance(Object other);

    /** Whether other shows the same as this entry. */
    public abstract boolean isSameKind(Object other);

    /** A tap on the entry ({@link #invalidate}). */
    public final void handleClick() {
        invalidate();
    }

    /** A long press on view ({@link #accepts}). */
    public final boolean matches(View view) {
        return accepts(view);
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return isInstance(other);
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return isSameKind(other);
    }

    /** Entries keep the order they were listed in. */
    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
