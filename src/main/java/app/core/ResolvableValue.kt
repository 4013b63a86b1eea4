package app.core

import com.google.common.util.concurrent.AbstractFuture

/**
 * A future completed from outside (AndroidX concurrent's ResolvableFuture); a completer uses one
 * to tell of the cancellation of its future.
 */
class ResolvableValue : AbstractFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
