package app.core;

import kotlin.coroutines.Continuation;

/**
 * Draws an app's icon in the style the user is asked to vote on: its default icon, or the
 * Anycons icon. {@code loadIcon} is a suspend function returning the Drawable.
 */
public interface IconVoteHost {
    Object loadIcon(AppListItem item, boolean anycons, Continuation completion);
}
