package app.core

/**
 * What the app list's change check found: the activities whose App rows must be written, and the
 * stored rows to remove, disable or hide. [isAllLoaded] is false when rows were left out because
 * their profile's apps could not be listed yet.
 */
data class ChangeSet(
    val upsert: Set<ComponentKey>,
    val remove: Set<ComponentKey>,
    val disable: Set<ComponentKey>,
    val hide: Set<ComponentKey>,
    val isAllLoaded: Boolean,
)
