package dralalio.launcher.backup

import kotlinx.serialization.Serializable

/** The backup_info.json of a backup: when it was made (epoch milliseconds). */
@Serializable
class BackupFileInfo(val createdAt: Long)
