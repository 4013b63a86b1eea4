package dralalio.launcher.categorization.source

/**
 * The app-category database could not be retrieved: [reason] 2 when the server has no database
 * of that version, 3 when it could not be downloaded or stored.
 */
class CategoryDatabaseRetrievalException(@JvmField val reason: Int, cause: Throwable) :
    Exception("Category database not retrieved ($reason)", cause)
