package app.core

import kotlinx.serialization.Serializable

/** What a Theme row stores about an imported theme's origin (creation_reason_payload), as JSON. */
@Serializable
data class ImportedSourcePayload(val key: String, val data: String?)
