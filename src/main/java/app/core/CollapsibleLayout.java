package app.core;

import android.view.ViewGroup;

/**
 * The size an extended floating button takes in one of its states: its width and height, its
 * start and end padding, and the layout params for that size.
 */
public interface CollapsibleLayout {
    int getCollapsedSize2();

    int getCollapsedLength();

    int getCollapsedPadding2();

    int getCollapsedInset();

    ViewGroup.LayoutParams createLayoutParams();
}
