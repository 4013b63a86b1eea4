package dralalio.launcher.usage.stats

/**
 * App use could not be read: the user profile is locked or usage access is not granted, so no
 * events does not mean no use.
 */
class UnknownAppUseException(message: String) : Exception(message)
