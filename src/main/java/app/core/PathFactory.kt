package app.core

import android.graphics.Path

/** Makes empty paths. */
object PathFactory {
    @JvmStatic
    fun newPath(): PathHandle = PathHandle(Path())
}
