package dralalio.launcher.text

/**
 * A downloadable font: its family (e.g. "lexend") and weight in hundreds (4 = regular 400,
 * 7 = bold 700). Stored in the settings by [id], "family:weight".
 */
data class RemoteFont(val family: String, val weight: Int) {
    val id: String
        get() = "$family:$weight"

    companion object {
        /** Parses an [id]; fails with IllegalArgumentException when it is not "family:weight". */
        @JvmStatic
        @JvmName("fromId")
        fun fromId(id: String): Result<RemoteFont> {
            val sep = id.lastIndexOf(':')
            val weight = if (sep > 0) id.substring(sep + 1).toIntOrNull() else null
            if (weight == null || weight !in 1..9) {
                return Result.failure(IllegalArgumentException("Invalid remote font id '$id'"))
            }
            return Result.success(RemoteFont(id.substring(0, sep), weight))
        }
    }
}
