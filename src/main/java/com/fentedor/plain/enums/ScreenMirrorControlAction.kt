/*
 * Enumerates screen mirror control actions, from gestures and system keys to separate touch down,
 * move and up phases.
 */
package com.fentedor.plain.enums

enum class ScreenMirrorControlAction {
    TAP,
    LONG_PRESS,
    SWIPE,
    SCROLL,
    BACK,
    HOME,
    RECENTS,
    LOCK_SCREEN,
    NOTIFICATIONS,
    KEY,
    TOUCH,
    TOUCH_DOWN,
    TOUCH_MOVE,
    TOUCH_UP,
}
