/*
 * Static entry points for Java callers. One stops the mirror and the Tesla mode's VPN, and one
 * builds a serial descriptor with no elements. The rest forward their arguments unchanged to
 * Icons.icon and SettingRows.settingRow. Nothing is stored here; each call reads or forwards at
 * once.
 */
package unnamed

import android.content.Intent
import com.fentedor.plain.mirror.ScreenMirrorService
import com.fentedor.plain.services.PublicIPVPNService

object AppHelpers {
    /** Stops the screen mirror (its service, with the encoder and the audio) and the Tesla mode's VPN. */
    @JvmStatic
    fun stopScreenMirror() {
        // Reads the lateinit app, so calling this before App.onCreate throws
        // UninitializedPropertyAccessException.
        val context = AppContext.context
        // stopService on a service that is not running just returns false, so repeated calls do
        // nothing more.
        context.stopService(Intent(context, ScreenMirrorService::class.java))
        // Stopping the VPN runs PublicIPVPNService.onDestroy, which closes the tunnel and sets
        // VpnState.isRunning to false.
        context.stopService(Intent(context, PublicIPVPNService::class.java))
    }

    /** kotlinx.serialization's buildSerialDescriptor with no elements. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun createSerialDescriptor(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters)

    /** Compose's Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        Icons.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** The settings list row under the names the rows call: SettingRows.settingRow. */
    @JvmStatic
    fun renderContent(
        modifier: Any?, highlighted: Boolean, title: String, subtitle: String?, value: String?, iconRes: Int?,
        leading: Any?, trailingIcon: Any?, dense: Boolean, enabled: Boolean, trailing: Any?,
        composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) = SettingRows.settingRow(
        modifier, highlighted, title, subtitle, value, iconRes, leading, trailingIcon, dense, enabled, trailing,
        composer, changed, changed1, defaults,
    )

    /**
     * Forwards the same fifteen arguments, in the same order, to the same row as renderContent.
     */
    @JvmStatic
    fun a(
        modifier: Any?, highlighted: Boolean, title: String, subtitle: String?, value: String?, iconRes: Int?,
        leading: Any?, trailingIcon: Any?, dense: Boolean, enabled: Boolean, trailing: Any?,
        composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) = SettingRows.settingRow(
        modifier, highlighted, title, subtitle, value, iconRes, leading, trailingIcon, dense, enabled, trailing,
        composer, changed, changed1, defaults,
    )
}
