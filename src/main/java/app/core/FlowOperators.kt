/*
 * Holds shared marker objects for flow code and a sleepFor helper. sleepFor launches a SleepBlock
 * on the request with a fresh DelayHolder, then wraps the awaitInit result for the holder's amount
 * in a DelayResult.
 */
package app.core

abstract class FlowOperators {
    companion object {
        @JvmField
        val SHARED_BUFFER_SIZE = ShortcutQueryFunction(9)
        @JvmField
        val NO_FLOW = NoFlowMarker()
        @JvmField
        val UNSET_VALUE = SymbolMarker(1)
        @JvmField
        val IDLE_TOKEN = IdleToken()

        @JvmStatic
        suspend fun sleepFor(scope: UploadRequest, timeoutMillis: Long): DelayResult {
            val holder = DelayHolder()
            val block = SleepBlock(scope, timeoutMillis, holder, null, 2)
            scope.launchBlock(1, block)
            return DelayResult(scope.awaitInit(holder.amount))
        }
    }
}
