package app.core

/** A feedback to play once an animation reaches [fraction] (0..1) of its run. */
class TimedFeedback(val fraction: Float, val feedback: Feedback)
