package app.core

import java.util.concurrent.CopyOnWriteArrayList

/** Listeners of one kind; safe to add, remove and walk from any thread. */
class Listeners<T> {
    val listeners: MutableList<T> = CopyOnWriteArrayList()

    fun add(listener: T) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun remove(listener: T) {
        listeners.remove(listener)
    }
}
