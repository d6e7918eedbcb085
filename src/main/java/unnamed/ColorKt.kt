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

/** The Trailer window's content in the parallel-apps sample (a composable singleton): the video player. */
@JvmField
val primaryColor: ContentLambda = ContentLambda(-1085011, ContentLambda3(1), false)

/** The Maps window's content in the parallel-apps sample: the map card. */
@JvmField
val secondaryColor: ContentLambda = ContentLambda(-1085012, ContentLambda3(2), false)

/** An FAQ answer: the text of [resId]. */
@JvmName("text")
fun answerText(resId: Int, composer: Any?, changed: Int) {
    Emit.text(composer, AppTheme.string(composer, resId), null)
}

/** The view an AndroidView's node holds, for the setters the node gets. */
fun viewOf(node: DimenConstants): ViewHolderStandIn = ViewHolderStandIn.of(node)
