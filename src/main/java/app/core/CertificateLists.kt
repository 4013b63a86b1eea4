package app.core

import java.security.cert.Certificate

/** Certificate chains as read-only lists. */
object CertificateLists {
    /** The certificates of [chain] (none for null) in a list that can't be changed. */
    fun toImmutableList(chain: Array<out Certificate>?): List<Certificate> =
        if (chain == null) emptyList() else java.util.Collections.unmodifiableList(chain.toList())
}
