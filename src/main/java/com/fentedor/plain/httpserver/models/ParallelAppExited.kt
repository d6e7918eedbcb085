/*
 * Serializable data class carrying only the pkg string, required when decoding.
 */
package com.fentedor.plain.httpserver.models

import kotlinx.serialization.Serializable

@Serializable
data class ParallelAppExited(
    val pkg: String,
)
