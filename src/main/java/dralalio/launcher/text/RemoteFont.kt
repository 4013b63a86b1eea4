package dralalio.launcher.text

/**
 * A downloadable font: its family (e.g. "lexend") and weight in hundreds (4 = regular 400,
 * 7 = bold 700). Stored in the settings by [id], "family:weight".
 */
data class RemoteFont(@JvmField val family: String, val weight: Int) {
    val id: String
        get() = "$family:$weight"

    /** The weight as the font's variant is named: "regular" for 400, else the weight, e.g. "700". */
    @JvmField
    val variant: String = if (weight == 4) "regular" else "${weight}00"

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
