package app.core

/** Passes a value on to [callback], a suspend (value) function (CoroutineBody 9). */
class ValueForwarder(@JvmField val callback: CoroutineFunction)
