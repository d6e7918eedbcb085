/*
 * Kotlinx-serializable payload bundling an activation UUID with device credentials, display name,
 * hardware details, platform version and app version.
 */
package com.fentedor.plain.billing

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteActivationRequest(
    var activationUuid: String,
    var deviceId: String,
    var deviceToken: String,
    var displayName: String,
    var manufacturer: String,
    var model: String,
    var platformVersion: String,
    var appVersion: String,
)
