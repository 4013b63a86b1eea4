package dralalio.launcher.invite

/** An invite code could not be created. */
class InviteCreateException(cause: Throwable?) : Exception("The invite could not be created", cause)
