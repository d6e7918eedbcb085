/*
 * Enumerates three screen mirror modes, HD, SMOOTH and LOW, as plain constants.
 */
package com.fentedor.plain.enums

enum class ScreenMirrorMode { HD, SMOOTH, LOW }
