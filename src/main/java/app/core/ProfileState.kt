package app.core

/** The state of the user's profiles a sheet checks: whether the private space is unlocked. */
class ProfileState(val unlocked: Boolean)
