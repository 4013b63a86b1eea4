package dralalio.launcher.play_store

/**
 * The Play install referrer of the launcher's install: when the install began and when the
 * referring link was clicked (seconds since the epoch), and the referrer text.
 */
class ReferrerDetails(
    val installBeginTimestampSeconds: Long,
    val referrer: String,
    val clickTimestampSeconds: Long,
)
