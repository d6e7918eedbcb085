/*
 * Enumerates three button kinds (PRIMARY, DANGER, TERTIARY) as plain constants with no extra data.
 */
package com.fentedor.plain.enums

enum class ButtonType {
    PRIMARY,
    DANGER,
    TERTIARY
}
