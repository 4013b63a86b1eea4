package app.core

/** Holds one value that may be null and may be replaced. */
class NullableHolder(@JvmField var value: Any?)
