// Part of the Play Billing stand-in (billing is not rebuilt).
package app.core

/** Purchase lists a billing query answers with. */
object PurchaseLists {
    @JvmField
    val EMPTY: List<Any> = emptyList()
}
