/*
 * Serializable record of a device's id, token and activation time in milliseconds; every field has
 * a default, so decoding tolerates missing keys.
 */
package com.fentedor.plain.billing

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteInstallation(
    var deviceId: String = "",
    var deviceToken: String = "",
    var activatedAtMs: Long = 0L,
)
