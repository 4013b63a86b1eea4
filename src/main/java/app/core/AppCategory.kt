package app.core

/** A category the app list files apps under; [key] is its stable id. */
abstract class AppCategory {
    abstract fun key(): String
}
