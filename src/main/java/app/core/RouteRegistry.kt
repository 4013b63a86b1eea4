package app.core

/** Collects a recipe's bindings by phase ([routes]) before they are registered as a [SlotState]. */
class RouteRegistry {
    val routes = LinkedHashMap<Phase, PhaseBinding>()
}
