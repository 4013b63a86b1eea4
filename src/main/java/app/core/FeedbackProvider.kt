package app.core

/** Plays haptic feedback. */
interface FeedbackProvider {
    fun play(feedback: Feedback)
}
