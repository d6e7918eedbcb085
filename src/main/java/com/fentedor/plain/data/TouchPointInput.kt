/*
 * Serializable data class holding a touch point's x and y coordinates and an integer t.
 */
package com.fentedor.plain.data

import kotlinx.serialization.Serializable

@Serializable
data class TouchPointInput(val x: Float, val y: Float, val t: Int)
