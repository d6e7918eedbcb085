// Stand-in for the Compose helpers under the R8 name gl: C, a key event's modifier state for the text
// key mapping (see EditorR8.kt).
package unnamed

import android.view.KeyEvent

object gl {
    /** The modifier state of [event]: [KeyModifierStates.v] with Shift and Alt, 1 with Alt alone, else 0. */
    @JvmStatic
    fun C(event: KeyEvent): Int = when {
        event.isShiftPressed && event.isAltPressed -> KeyModifierStates.v
        event.isAltPressed -> 1
        else -> 0
    }

    /** CompositionLocalConsumerModifierNode.currentValueOf(local): read from the given locals. */
    @JvmStatic
    fun K(locals: PersistentCompositionLocalMap, local: CompositionLocal): Any? = locals.get(local, null)

    /** The settings list's battery / app-info card content (a composable singleton; see ScreenParts). */
    @JvmField
    val g: ContentLambda = ContentLambda(-1459827500, { c: Any?, ch: Any? -> ScreenParts.batteryAndAppCard(c, ch as Int) }, false)

    /** The settings list's system-settings card content. */
    @JvmField
    val h: ContentLambda = ContentLambda(-1459827501, { c: Any?, ch: Any? -> ScreenParts.systemSettingsCard(c, ch as Int) }, false)
}
