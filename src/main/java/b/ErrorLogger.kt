package b

/**
 * The error logger the secret commands report to: logs errors the launcher recovers from
 * (app.core.ErrorLogger.log; there is no crash reporter in this build).
 */
class ErrorLogger {
    fun log(error: Throwable) {
        app.core.ErrorLogger.log(error)
    }
}
