/*
 * Wraps a ThemeDataSource in suspend calls that return Result: looking up a name-to-value map for
 * requested fonts or for all entries, storing a theme key as a row, and reading the stored key
 * back. Each method catches any Exception into a failure and then converts it with
 * toAppliedThemeRepositoryException, so callers see one error type. Database work runs through
 * runInDatabase on the source's dispatcher.
 */
package app.core

import dralalio.launcher.theming.theming_ng.ThemeKey

class ThemeRepository(
    val source: ThemeDataSource,
) : ThemeSource {
    suspend fun collectNames(fonts: Collection<FontFileRequest>): Result<Map<String, Long>> {
        // Collecting into a LinkedHashSet drops duplicate font names but keeps them in request
        // order.
        val names = fonts.mapTo(LinkedHashSet(), FontFileRequest::name)
        return loadEntryMap(names)
    }

    suspend fun loadEntryMap(names: LinkedHashSet<String>): Result<Map<String, Long>> {
        val result: Result<Map<String, Long>> = try {
            // Each batch that split yields is fetched separately and the rows are merged. If two
            // rows share a name, associate keeps the last one.
            Result.success(
                names.split()
                    .flatMap { batch -> source.fetchEntries(batch) }
                    .associate { it.name to it.value }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Failures are reported as AppliedThemeRepositoryException.
        val error = result.exceptionOrNull()
        // The cast holds because only caught Exceptions ever become failures here.
        return if (error == null) result else Result.failure(toAppliedThemeRepositoryException(error as Exception))
    }

    suspend fun fetchValue(key: ThemeKey): Result<Unit> {
        val result: Result<Unit> = try {
            val row = ThemeRow(key.value, key.name, 0)
            runInDatabase(source.dispatcher, false, true) { connection -> source.store(connection, row) }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        return if (error == null) result else Result.failure(toAppliedThemeRepositoryException(error as Exception))
    }

    suspend fun findEntry(): Result<ThemeKey?> {
        val result: Result<ThemeKey?> = try {
            val row = runInDatabase(source.dispatcher, true, false) { connection -> queryThemeRow(connection) }
            // No stored row gives success(null), not a failure.
            Result.success(row?.let { ThemeKey(it.name, it.value) })
        } catch (e: Exception) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        return if (error == null) result else Result.failure(toAppliedThemeRepositoryException(error as Exception))
    }

    suspend fun loadAllEntries(): Result<Map<String, Long>> {
        val result: Result<Map<String, Long>> = try {
            Result.success(
                runInDatabase(source.dispatcher, true, false) { connection -> queryThemeEntries(connection) }
                    .associate { it.name to it.value }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        return if (error == null) result else Result.failure(toAppliedThemeRepositoryException(error as Exception))
    }
}
