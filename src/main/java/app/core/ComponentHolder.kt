package app.core

/** Holds a component of the launcher's services and its [settings]. */
open class ComponentHolder(@JvmField var settings: Any? = null)
