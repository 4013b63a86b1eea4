package app.core

import java.security.cert.Certificate

/** Gives the [list] it was made with (the peer certificates of a handshake). */
class ListSupplier(private val list: List<*>, private val kind: Int) : () -> List<Certificate> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<Certificate> = list as List<Certificate>
}
