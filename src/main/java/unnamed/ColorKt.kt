@file:JvmName("ColorKt")

package unnamed

/** Opens [url] (a web page, a mailto: link) in the app that handles it. */
fun openUrl(url: String) {
    val context = AppContext.context
    context.startActivity(
        android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}

/** Sends on the app's event bus (AppEvents). */
fun sendEvent(event: Any?) = AppEvents.send(event)

/** Kotlin's Intrinsics.areEqual, which the compiled code calls under this file's name. */
@JvmName("areEqual")
fun valuesEqual(first: Any?, second: Any?): Boolean = first == second

/** Another name for areEqual. */
@JvmName("u")
fun valuesEqualU(first: Any?, second: Any?): Boolean = first == second

/** Kotlin's Intrinsics.compare for longs. */
@JvmName("compare")
fun compareLongs(first: Long, second: Long): Int = first.compareTo(second)

/** Compose's Color(argb): the packed sRGB colour value. */
@JvmName("d")
fun colorOf(argb: Int): Long = argb.toLong() shl 32
