/*
 * Updates the shared value in the data holder under a mutex, and refuses once initialization is
 * complete. The update action runs only when the updater returns a value that differs by equals
 * from the current one.
 */
package app.core

import kotlinx.coroutines.sync.Mutex

class DataUpdater(
    private val controller: Mutex,
    private val dataState: InitializationState,
    private val dataHolder: DataHolder<Any?>,
    private val updateAction: UpdateAction,
) {

    suspend fun updateData(updater: suspend (Any?) -> Any?): Any? {
        // The lock is released in finally, even when the check or updater throws.
        controller.lock()
        try {
            check(!dataState.initialized) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val input = dataHolder.value
            val newData = updater(input)
            if (newData != dataHolder.value) {
                // The action runs before the holder is assigned, so if it throws, the holder keeps
                // the old value.
                updateAction.update(newData, false)
                dataHolder.value = newData
            }
            return dataHolder.value
        } finally {
            controller.unlock(null)
        }
    }
}
