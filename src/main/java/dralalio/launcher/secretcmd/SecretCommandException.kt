package dralalio.launcher.secretcmd

/** A secret command could not run; [message] says why and is shown to the user. */
class SecretCommandException(message: String, cause: Throwable? = null) : Exception(message, cause)
