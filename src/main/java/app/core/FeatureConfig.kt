package app.core

/** Feature switches read by the filters. */
class FeatureConfig(val flags: Flags) {

    /** [masterFlag] accepts every request before any other check. */
    data class Flags(val masterFlag: Boolean)
}
