package app.core

/** A version of the launcher app: its version code and the name users see. */
data class AppVersionInfo(val versionCode: Long, val versionName: String)
