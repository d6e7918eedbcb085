/*
 * Serializable data class pairing pkg and code strings, both required.
 */
package com.fentedor.plain.httpserver.models

import kotlinx.serialization.Serializable

@Serializable
data class ParallelStreamError(
    val pkg: String,
    val code: String,
)
