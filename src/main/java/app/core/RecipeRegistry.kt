package app.core

/**
 * The recipes registered with the application ([RegistryHost]) and the phase the launcher has
 * reached. A recipe registered after a phase was reached is moved to it at once.
 */
class RecipeRegistry(@JvmField val scheduler: RecipeScheduler) : RegistryHost {
    @JvmField
    val recipes = ArrayList<Recipe>()

    /** The last phase every recipe was moved to, or null before start. */
    @Volatile
    var phase: Phase? = null
        private set

    override fun register(state: SlotState) {
        val recipe = Recipe(RecipeExecutor(scheduler, state))
        val reached = synchronized(recipes) {
            recipes.add(recipe)
            phase
        }
        if (reached != null) scheduler.schedule(reached, recipe.executor)
    }

    /** Moves every registered recipe to [next]. */
    fun scheduleAll(next: Phase) {
        val all = synchronized(recipes) {
            phase = next
            ArrayList(recipes)
        }
        all.forEach { scheduler.schedule(next, it.executor) }
    }
}
