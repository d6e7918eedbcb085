/*
 * Runs the web server under a foreground notification and tracks the server's lifecycle in state.
 * Every start command posts the notification first, then launches HttpServerStarter on the
 * service's own background scope unless the server is already starting or on. onDestroy cancels
 * that scope, then stops the server synchronously, moving state through STOPPING to OFF.
 */
package com.fentedor.plain.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.fentedor.plain.enums.HttpServerState
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.HttpServerStarter
import unnamed.MultiLambda
import unnamed.stopServer

/**
 * The foreground service that keeps the web server running: each start command that finds it off
 * starts the server through HttpServerStarter, and stopping the service stops the server.
 */
class HttpServerService : Service() {
    /** Where the server stands; HttpServerStarter writes it through MultiLambda 13. */
    @Volatile
    var state: HttpServerState = HttpServerState.OFF

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(getString(R.string.app_name))
            .build()
        // This runs before the state check, so even a repeated command that finds the server
        // running posts the notification again.
        startForeground(NOTIFICATION_ID, notification)
        // Only STARTING and ON skip the launch. Any other state, including STOPPING, launches a
        // new starter, so repeated commands while the server runs never start a second one.
        if (state != HttpServerState.STARTING && state != HttpServerState.ON) {
            val onStateChanged = MultiLambda(13).also { it.cap = this }
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = HttpServerStarter(onStateChanged, null) as suspend CoroutineScope.() -> Unit)
        }
        // START_STICKY has the system recreate the service after it is killed; onStartCommand then
        // runs again from OFF and restarts the server.
        return START_STICKY
    }

    override fun onDestroy() {
        // The scope is cancelled before stopServer, so a starter still in flight is cancelled
        // before the stop begins.
        scope.cancel()
        state = HttpServerState.STOPPING
        // runBlocking holds the calling thread until the server has stopped, so state reads
        // STOPPING for the whole stop.
        runBlocking { stopServer() }
        state = HttpServerState.OFF
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL = "http_server"
        const val NOTIFICATION_ID = 1
    }
}
