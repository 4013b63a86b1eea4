package app.core

/**
 * Which theme is applied and when each theme was last applied (the theme log), as the dependency
 * graph hands it out: the [ThemeRepository].
 */
interface ThemeSource
