/*
 * Serializable message where only annexB is required; keyFrame defaults to null and streamId to 0.
 */
package com.fentedor.plain.httpserver.models

import kotlinx.serialization.Serializable

@Serializable
data class ScreenMirrorVideoCodec(
    val annexB: String,
    val keyFrame: String? = null,
    val streamId: Int = 0,
)
