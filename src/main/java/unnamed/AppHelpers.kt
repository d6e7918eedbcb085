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
}
