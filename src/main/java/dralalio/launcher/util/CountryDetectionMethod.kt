package dralalio.launcher.util

/** Where the user's country was found; [serialized] is how it is stored with the country. */
enum class CountryDetectionMethod(val serialized: String) {
    GOOGLE_PLAY_SERVICES("google_play_services"),
    SIM("sim"),
    NETWORK("network"),
    TIME_ZONE("time_zone"),
}
