package app.core

class DataUpdater(
    private val controller: InitializerController,
    private val dataState: DataState<*>,
    private val dataHolder: DataHolder<Any?>,
    private val updateAction: UpdateAction<Any?>,
) {

    suspend fun updateData(updater: suspend (Any?) -> Any?): Any? {
        // finishInitialization runs in finally, even when the check or updater throws.
        controller.initAsync()
        try {
            check(!dataState.initialized) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val input = dataHolder.value
            val newData = updater(input)
            // The update action runs and the value is stored only when the result differs by
            // equals.
            if (newData != dataHolder.value) {
                updateAction.update(newData, false)
                dataHolder.value = newData
            }
            return dataHolder.value
        } finally {
            controller.finishInitialization(null)
        }
    }
}
