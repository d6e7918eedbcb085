/*
 * Serializable record of an integer and two strings; every field must be present when decoding.
 */
package com.fentedor.plain.httpserver.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentedor.plain.httpserver.auth.WebAuthManager.AuthFramePayload")
data class AuthFramePayload(
    val v: Int,
    val cid: String,
    val pw: String
)
