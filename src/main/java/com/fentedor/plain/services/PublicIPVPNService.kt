package com.fentedor.plain.services

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import unnamed.ErrorLogger
import unnamed.TaskRunnable
import unnamed.VpnState

/**
 * The Tesla mode's VPN: an interface that gives the phone the address set in the setting
 * plain.vpn.address (this machine, 127.0.0.1, unless set), routing nothing, so that a car browser
 * that refuses local addresses can reach the mirror's web server. A VPN that does not come up
 * stops the mirror and shows vpn_start_failed.
 */
class PublicIPVPNService : VpnService() {
    private var tunnel: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (tunnel == null) {
            try {
                val address = System.getProperty("plain.vpn.address", "127.0.0.1")!!
                tunnel = Builder()
                    .setSession("PlainCast")
                    .addAddress(java.net.InetAddress.getByName(address), 32)
                    .establish() ?: throw IllegalStateException("VPN permission missing")
                VpnState.isRunning.value = true
                log("PublicIPVPNService: up at $address")
            } catch (e: Exception) {
                // The VPN's failure (TaskRunnable 26): vpn_start_failed shown, the mirror stopped.
                TaskRunnable(26).also { it.target = e }.run()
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
