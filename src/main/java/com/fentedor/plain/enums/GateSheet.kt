/*
 * Enumerates which gate sheet is presented: NONE, or one of the notification or VPN variants.
 */
package com.fentedor.plain.enums

enum class GateSheet {
    /** No sheet presented. */
    NONE,

    NOTIF_EXPLAIN,

    NOTIF_RETRY,

    NOTIF_BLOCKED,

    VPN_EXPLAIN,

    VPN_BLOCKED,
}
