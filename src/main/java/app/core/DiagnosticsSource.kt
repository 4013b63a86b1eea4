package app.core

import org.koin.core.component.KoinComponent

/** Where the diagnostics dump (DiagnosticsDumpLambda) takes what it reads: the launcher's dependency graph. */
class DiagnosticsSource : KoinComponent
