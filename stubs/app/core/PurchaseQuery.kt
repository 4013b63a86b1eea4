// Part of the Play Billing stand-in (billing is not rebuilt).
package app.core

/** What a purchases query asks for (Play Billing's QueryPurchasesParams): the product type. */
class PurchaseQuery(@JvmField val productType: String?)
