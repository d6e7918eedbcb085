package com.fentedor.plain.services

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import unnamed.ErrorLogger
import unnamed.MirrorConfig
import unnamed.TaskRunnable
import unnamed.VpnState

/**
 * The Tesla mode's VPN: an interface that gives the phone the address set in the setting
 * plain.vpn.address (10.8.0.2, a private address the VPN builder takes, unless set), routing nothing,
 * so that a car browser that refuses local addresses can reach the mirror's web server. A VPN that
 * does not come up ends the start: it stops the mirror and shows vpn_start_failed.
 */
class PublicIPVPNService : VpnService() {
    private var tunnel: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (tunnel == null) {
            try {
                val address = System.getProperty("plain.vpn.address", "10.8.0.2")!!
                tunnel = Builder()
                    .setSession("PlainCast")
                    .addAddress(java.net.InetAddress.getByName(address), 32)
                    .establish() ?: throw IllegalStateException("VPN permission missing")
                VpnState.isRunning.value = true
                log("PublicIPVPNService: up at $address")
            } catch (e: Exception) {
                // The VPN's failure (TaskRunnable 26): vpn_start_failed shown, the mirror stopped; the
                // start is over, so no capture consent follows (ScreenCaptureController) and Start is enabled.
                TaskRunnable(26).also { it.target = e }.run()
                MirrorConfig.starting.value = false
                log("PublicIPVPNService: " + e)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        tunnel?.close()
        tunnel = null
        VpnState.isRunning.value = false
        super.onDestroy()
    }

    private fun log(message: String) {
        Log.d("PlainCast", message)
        ErrorLogger.log(message)
    }
}
