/*
 * Carries one text string under tag ime.text; the field is required.
 */
package com.fentedor.plain.httpserver.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ime.text")
data class ImeText(val text: String) : WsClientMessage
