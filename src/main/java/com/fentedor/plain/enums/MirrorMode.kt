/*
 * Enumerates the two mirror modes as plain constants with no attached data.
 */
package com.fentedor.plain.enums

enum class MirrorMode {
    TESLA,
    STANDARD,
}
