package app.core

import android.view.ViewGroup

/**
 * Layout parameters of a view placed against anchors of its parent (as ConstraintLayout's):
 * [bottomAnchorId] is the id of the view or guideline its bottom is aligned to.
 */
class ConstraintParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    var bottomAnchorId: Int = 0
}
