/*
 * Serializable record with a required boolean; sec and token default to null and may be omitted.
 */
package com.fentedor.plain.httpserver.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentedor.plain.httpserver.auth.WebAuthManager.AuthOkPayload")
data class AuthOkPayload(
    val resumed: Boolean,
    val sec: String? = null,
    val token: String? = null
)
