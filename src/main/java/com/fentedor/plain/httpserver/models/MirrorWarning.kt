/*
 * Serializable data class holding a single required warning code string.
 */
package com.fentedor.plain.httpserver.models

import kotlinx.serialization.Serializable

@Serializable
data class MirrorWarning(
    val code: String
)
