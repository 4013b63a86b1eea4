package app.core

/**
 * A dialog source for code that has no screen of its own (the notification settings the graph
 * holds, whose access request the onboarding's notification step shows): each entry is shown over
 * the launcher activity active now ([ActivityDialogs]); with none active it is only kept.
 */
class ActiveActivityDialogs : ValueSourceImpl() {
    override fun resolve(screen: ValueFilter?, content: ActionFunction): ResultHolder {
        val activity = ActivityTracker.instance.findActiveActivity() ?: return super.resolve(screen, content)
        return ActivityDialogs(activity).resolve(screen, content)
    }
}
