package com.fentedor.plain.enums

/** The app's button sizes: height and corner radius in dp, and the shadow the button casts. */
enum class ButtonSize(val height: Float, val cornerRadius: Float, private val elevationDp: Float) {
    SMALL(36f, 8f, 0f),
    MEDIUM(44f, 10f, 1f),
    LARGE(52f, 12f, 2f);

    /** The button's elevation in dp, read while composing. */
    fun elevation(composer: Any?, changed: Int): Float = elevationDp
}
