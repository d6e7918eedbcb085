package com.fentedor.plain.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.fentedor.plaincast.R
import unnamed.ActivationEvents
import unnamed.NotificationCenter
import unnamed.PairingCode

/**
 * The pairing notification's reply: the wireless-debugging pairing code goes to the parallel screen's activation
 * (adb pairs, then connects), and the notification is shown again, ready for another code.
 */
class PairingCodeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val code = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY)?.toString()?.trim()
        if (code.isNullOrEmpty()) return
        ActivationEvents.channel.trySend(PairingCode(code))
        NotificationCenter.shared.showNotification(context, context.getString(R.string.pairing_notification_title),
            context.getString(R.string.pairing_notification_text), true)
    }

    companion object {
        const val KEY = "pairing_code"
    }
}
