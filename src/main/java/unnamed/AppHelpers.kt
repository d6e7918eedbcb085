package unnamed

import android.content.Intent
import com.fentedor.plain.mirror.ScreenMirrorService
import com.fentedor.plain.services.PublicIPVPNService

object AppHelpers {
    /** Stops the screen mirror (its service, with the encoder and the audio) and the Tesla mode's VPN. */
    @JvmStatic
    fun stopScreenMirror() {
        val context = AppContext.context
        context.stopService(Intent(context, ScreenMirrorService::class.java))
        context.stopService(Intent(context, PublicIPVPNService::class.java))
    }

    /** Compose's Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        Icons.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
