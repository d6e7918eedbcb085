/*
 * Enumerates two mirror features, MIRRORING and PARALLEL, as plain constants.
 */
package com.fentedor.plain.enums

enum class MirrorFeature {
    MIRRORING,

    PARALLEL,
}
