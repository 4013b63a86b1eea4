package app.core

/** A block of [text] at [textSizeSp]. */
class TextBlock(val text: CharSequence, val textSizeSp: Int)
