package app.core

/** A one-shot signal a waiting step resumes on (CoroutineBody 28, DismissBlock). */
interface Signal {
    fun fire()
}
