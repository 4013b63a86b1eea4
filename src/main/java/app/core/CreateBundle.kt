package app.core

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * The options a screen opened from [view] starts with: it grows out of the view's bounds.
 * [context] is the one the view is shown in.
 */
@Suppress("UNUSED_PARAMETER")
fun createBundle(view: View, context: Context): Bundle =
    ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle()
