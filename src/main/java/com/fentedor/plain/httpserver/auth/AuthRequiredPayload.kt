/*
 * Serializable record carrying one boolean flag under a fixed serial name.
 */
package com.fentedor.plain.httpserver.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentedor.plain.httpserver.auth.WebAuthManager.AuthRequiredPayload")
data class AuthRequiredPayload(
    val passwordRequired: Boolean
)
