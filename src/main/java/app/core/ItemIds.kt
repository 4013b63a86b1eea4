package app.core

import java.util.concurrent.atomic.AtomicInteger

/** Ids of sheet rows, and the count of sheets made. */
object ItemIds {
    @JvmField
    val sheetCounter = AtomicInteger()

    /** A row's id: the rank in the high half, the app's hash in the low half. */
    fun create(rank: Int, entry: AppEntry): Long = (rank.toLong() shl 32) or (entry.hashCode().toLong() and 0xffffffffL)
}
