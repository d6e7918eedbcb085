/*
 * Serializable pairing of a token string with a Long expiresAt; both fields are required.
 */
package com.fentedor.plain.httpserver.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentedor.plain.httpserver.auth.WebAuthManager.StoredSession")
data class StoredSession(
    val token: String,
    val expiresAt: Long,
)
