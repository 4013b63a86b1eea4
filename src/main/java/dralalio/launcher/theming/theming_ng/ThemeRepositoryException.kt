package dralalio.launcher.theming.theming_ng

import android.database.sqlite.SQLiteException

/** Why reading or writing the stored themes failed. */
sealed class ThemeRepositoryException(message: String?, cause: Throwable?) : Exception(message, cause) {
    /** The database failed. */
    class DatabaseError(cause: SQLiteException) : ThemeRepositoryException(cause.message, cause)

    /** Any other failure. */
    class Unknown(message: String?, cause: Throwable?) : ThemeRepositoryException(message, cause)
}

/** Why reading or writing which theme is applied (the theme log) failed. */
sealed class AppliedThemeRepositoryException(message: String?, cause: Throwable?) : Exception(message, cause) {
    /** The database failed. */
    class DatabaseError(cause: SQLiteException) : AppliedThemeRepositoryException(cause.message, cause)

    /** Any other failure. */
    class Unknown(message: String?, cause: Throwable?) : AppliedThemeRepositoryException(message, cause)
}
