/*
 * Toggles bit 0x80 on every stored purchase record and returns the bit's new state. All records
 * are read first to choose the direction, then each one is rewritten in turn. Any SQLException in
 * either stage is logged and yields null.
 */
package app.core

import android.database.SQLException

class PurchaseFlagUpdater(private val repository: ItemRepository) {

    suspend operator fun invoke(): Boolean? {
        val store = repository.store
        val flag: Boolean
        val iterator: Iterator<PurchaseRecord>
        try {
            val all = store.getAll()
            // Sets bit 0x80 on every record when none has it, otherwise clears it on all of them.
            flag = if (!all.isNullOrEmpty()) {
                // Flags 0x81 and 0x01 give false, so both records lose the bit.
                all.none { (it.flags and 0x80) == 0x80 }
            } else true
            iterator = all.iterator()
        } catch (e: SQLException) {
            ErrorLogger.log(e)
            return null
        }

        val iter = iterator
        while (true) {
            try {
                if (!iter.hasNext()) break
                val code = iter.next()
                val updated = code.withFlags(
                    if (flag) code.flags or 0x80
                    else code.flags and 0x80.inv()
                )
                FlowDispatch.execute(store.db, false, true, FlowCollectTask(store, updated, code, null, 5))
            } catch (e: SQLException) {
                ErrorLogger.log(e)
                // Records written before the failure keep their change.
                return null
            }
        }
        return flag
    }
}
