package app.core

/** The user's answer to a prompt: [confirmed] when they took its button, false when they closed it. */
class PromptResult(val confirmed: Boolean)
