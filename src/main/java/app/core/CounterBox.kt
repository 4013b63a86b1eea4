package app.core

import java.util.concurrent.atomic.AtomicInteger

/** A shared counter (DataStore's AtomicInt): the messages a [WriteActor] has yet to handle. */
class CounterBox {
    @JvmField
    val count = AtomicInteger(0)
}
