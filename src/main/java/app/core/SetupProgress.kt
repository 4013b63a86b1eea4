package app.core

/**
 * Progress of the first start's setup after the terms are accepted: the steps [loaded] so far out
 * of those [required] (OnboardingFragment.initStatus).
 */
class SetupProgress(val loaded: SetupSteps, val required: SetupSteps)

/** A number of setup steps. */
class SetupSteps(val count: Int)
