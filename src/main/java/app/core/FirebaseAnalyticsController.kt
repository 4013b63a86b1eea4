package app.core

/**
 * The switch for error and interaction reports (crash and event collection) that
 * AnalyticsConsentManager turns on and off with the user's analytics choice.
 */
class FirebaseAnalyticsController {
    @Volatile
    var isCollectionEnabled: Boolean = false
        private set

    fun enableCollection() {
        isCollectionEnabled = true
    }

    fun disableCollection() {
        isCollectionEnabled = false
    }
}
