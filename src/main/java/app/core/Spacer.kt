package app.core

/** Empty space [heightDp] high. */
class Spacer(val heightDp: Int)
