package dralalio.launcher.niagarald

/** The launcher's daemon client (app.core.DaemonClient). */
typealias DaemonClientImpl = app.core.DaemonClient
