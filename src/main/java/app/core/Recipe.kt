package app.core

/** One registered recipe, run by its [executor]. */
class Recipe(@JvmField val executor: RecipeExecutor)
