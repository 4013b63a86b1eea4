package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * An item the launcher shows with an icon: an app, a shortcut or a group of items.
 * {@code loadIcon} is a suspend function: it returns the item's Drawable (null when it has none)
 * or COROUTINE_SUSPENDED and resumes {@code completion} with it later.
 */
public abstract class LauncherItem {
    /** The name the item is shown under; null for a group without one. */
    public CharSequence label;
    /** The name the item is listed under (an app's or a shortcut's label); null for a group. */
    public CharSequence title;
    /** What identifies the item in lists and dialogs: its package, or a shortcut's label. */
    public String identifier;

    public abstract Object loadIcon(Context context, Continuation<?> completion);
}
