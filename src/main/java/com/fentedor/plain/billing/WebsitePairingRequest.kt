/*
 * Serializable device id and token pair; neither has a default, so both are required when
 * decoding.
 */
package com.fentedor.plain.billing

import kotlinx.serialization.Serializable

@Serializable
data class WebsitePairingRequest(
    var deviceId: String,
    var deviceToken: String,
)
