/*
 * Serializable reply holding one required boolean, `paired`, which has no default value.
 */
package com.fentedor.plain.billing

import kotlinx.serialization.Serializable

@Serializable
data class WebsitePairingResponse(
    var paired: Boolean,
)
