package app.core

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * What a [Painter] draws into: a Compose [DrawScope] ([scope]); [sizeSource] gives the size of the
 * area being drawn.
 */
class DrawingScope(@JvmField val scope: DrawScope) {
    @JvmField
    val sizeSource = CanvasDrawer(scope)
}
