package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver

/**
 * Listens, while in the composition and [enabled], for events of [kind] in [scope]: on each, the
 * value [converter] gives is sent to [sink] (only for the first event if [policy] says once). A
 * change of any argument registers anew (as Compose's DisposableEffect keyed on them).
 */
object CallbackContent {
    @JvmStatic
    fun render(
        kind: CallbackKind,
        enabled: Boolean,
        sink: EventSink,
        policy: CallbackPolicy,
        converter: Factory<*>,
        scope: CallbackScope,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(KEY)
        val argumentsChanged = composer.changed(kind) or composer.changed(enabled) or composer.changed(sink) or
            composer.changed(policy) or composer.changed(converter) or composer.changed(scope)
        if (composer.shouldExecute(changed and 1, argumentsChanged)) {
            val remembered = composer.rememberedValue()
            if (argumentsChanged || remembered === Composer.Empty) {
                composer.updateRememberedValue(Registration(kind, enabled, sink, policy, converter, scope))
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            ScopedCallback(kind, enabled, sink, policy, converter, scope, changed).invoke(c, 0)
        }
    }

    /** The registration kept in the composition: made when remembered, closed when forgotten. */
    private class Registration(
        private val kind: CallbackKind,
        private val enabled: Boolean,
        private val sink: EventSink,
        private val policy: CallbackPolicy,
        private val converter: Factory<*>,
        private val scope: CallbackScope
    ) : RememberObserver {
        private var handle: AutoCloseable? = null
        private var delivered = false

        override fun onRemembered() {
            if (!enabled) return
            handle = scope.register(kind) {
                if (!(policy.once && delivered)) {
                    delivered = true
                    sink.send(converter.invoke())
                }
            }
        }

        override fun onForgotten() = close()

        override fun onAbandoned() = close()

        private fun close() {
            handle?.close()
            handle = null
        }
    }

    private const val KEY = 0x43424b43
}
