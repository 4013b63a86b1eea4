package app.core.lib

import app.core.FlingDecay

/** A fling behaviour (Compose foundation's DefaultFlingBehavior): [context] is how a fling slows down. */
class ConfigHolder(@JvmField val context: FlingDecay = FlingDecay())
