/*
 * Serializable record holding one reason string, encoded under a fixed serial name.
 */
package com.fentedor.plain.httpserver.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentedor.plain.httpserver.auth.WebAuthManager.AuthErrorPayload")
data class AuthErrorPayload(
    val reason: String
)
