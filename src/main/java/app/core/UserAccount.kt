package app.core

/** The user's account on the launcher's server: its id and the email it is known by. */
open class UserAccount(@JvmField val id: String, @JvmField val email: String?)
