package app.core

/** A haptic feedback by its HapticFeedbackConstants value. */
class HapticPattern(val constant: Int)
