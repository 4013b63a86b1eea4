package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The installed icon pack [packageName] (version, label, whether it is a standalone pack), read on
 * the IO dispatcher (ContinuationTask 10); null when it is not installed or has no label.
 */
@Suppress("UNCHECKED_CAST")
suspend fun PackageContext.getPackageInfo(packageName: String): IconPackInfo? =
    withContext(Dispatchers.IO, ContinuationTask(this, packageName, null, 10) as suspend CoroutineScope.() -> Any?) as IconPackInfo?
