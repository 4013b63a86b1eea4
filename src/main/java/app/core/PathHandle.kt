package app.core

import android.graphics.Path
import android.graphics.RectF

/** A drawing path. [combine] ops: 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference. */
class PathHandle(val path: Path) {
    fun reset() {
        path.reset()
    }

    /** Sets this path to [a] combined with [b]; false when the paths can't be combined. */
    fun combine(a: PathHandle, b: PathHandle, op: Int): Boolean = path.op(a.path, b.path, OPS[op])

    fun bounds(): RectF = RectF().also { path.computeBounds(it, true) }

    companion object {
        private val OPS = arrayOf(Path.Op.DIFFERENCE, Path.Op.INTERSECT, Path.Op.UNION, Path.Op.XOR, Path.Op.REVERSE_DIFFERENCE)

        @JvmStatic
        fun addRect(path: PathHandle, rect: RectF) {
            path.path.addRect(rect, Path.Direction.CCW)
        }

        @JvmStatic
        fun addRoundRect(path: PathHandle, box: RoundedBox) {
            path.path.addRoundRect(box.rect(), box.radii(), Path.Direction.CCW)
        }
    }
}
