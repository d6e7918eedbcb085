package com.fentedor.plain.mirror

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log
import com.fentedor.plain.data.DScreenMirrorQuality
import com.fentedor.plain.data.ScreenMirrorControlInput
import com.fentedor.plain.enums.ScreenMirrorMode
import com.fentedor.plain.httpserver.models.ScreenMirrorVideoCodec
import com.fentedor.plain.httpserver.routes.RequestKeyFrame
import com.fentedor.plain.httpserver.routes.Touch
import com.fentedor.plain.httpserver.routes.VideoRendered
import com.fentedor.plain.httpserver.routes.WsSync
import com.fentedor.plain.services.PlainAccessibilityService
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AccessGate
import unnamed.AppEvents
import unnamed.AppUiHelpers
import unnamed.BlackFrameDetector
import unnamed.ClientMessages
import unnamed.DispatchLambda
import unnamed.DetectionState
import unnamed.ErrorLogger
import unnamed.JsonHolder
import unnamed.MessageType
import unnamed.MirrorAudioCapture
import unnamed.MirrorCommands
import unnamed.MirrorConfig
import unnamed.MirrorEvent
import unnamed.MirrorEvents
import unnamed.MirrorFlags
import unnamed.MirrorPipeline
import unnamed.MirrorSession
import unnamed.QualityChangeMessage
import unnamed.ScreenMirrorFrameHandler
import unnamed.ScreenMirrorModeSetting
import unnamed.ScreenMirrorSettings
import unnamed.sendEvent
import unnamed.startMirrorAudio

/**
 * The screen mirror, in the foreground: started with the capture consent's "code" and "data", it
 * runs the capture and encoder pipeline, the protected-content detector and, on request, the audio,
 * and acts on the browsers' stream messages (key frame requests, rendered frames, touches). Stopping
 * it stops them all and tells the browsers.
 */
class ScreenMirrorService : Service() {
    @Volatile
    var running = false

    val isMirroring: Boolean
        get() = running

    /** The quality stored by Main's quality row (TaskContinuation 28), which the next start encodes at. */
    @Volatile
    var quality = DScreenMirrorQuality(ScreenMirrorMode.valueOf(runBlocking { ScreenMirrorModeSetting.read() } as String))

    @Volatile
    var pipeline: MirrorPipeline? = null

    var projection: MediaProjection? = null
    val session = MirrorSession()

    @Volatile
    var audio: MirrorAudioCapture? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        MirrorCommands.channel = Channel(Channel.UNLIMITED)
        MirrorFlags.enabled = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(getString(R.string.app_name))
            .build()
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        if (!running) {
            val code = intent?.getIntExtra("code", 0) ?: 0
            val data = intent?.getParcelableExtra("data", Intent::class.java)
            projection = data?.let { getSystemService(MediaProjectionManager::class.java)!!.getMediaProjection(code, it) }
            start()
        }
        return START_NOT_STICKY
    }

    private fun start() {
        instance = this
        val metrics = resources.displayMetrics
        AppUiHelpers.pendingCount = minOf(metrics.widthPixels, metrics.heightPixels)
        AppUiHelpers.sessionVersion = metrics.densityDpi
        ScreenMirrorSettings.setMode(quality.mode)
        ScreenMirrorSettings.revision = 0
        MirrorConfig.codec = null
        MirrorConfig.stopRequested.value = false

        val detector = BlackFrameDetector()
        detector.mirrorService = this
        detector.state = DetectionState.NORMAL
        val detectorThread = HandlerThread("BlackDetect").also { it.start() }
        detector.handlerThread = detectorThread
        detector.handler = Handler(detectorThread.looper)
        session.frameIndex = 0
        session.snapshotter = detector

        val pipeline = MirrorPipeline(this, quality, projection)
        pipeline.blackFrameDetector = detector
        pipeline.onFrame = ScreenMirrorFrameHandler().also { it.session = session }
        // The annex-B config is kept as the codec the browsers are told of (DispatchLambda 21).
        val keepConfig = DispatchLambda(21).also { it.target = pipeline }
        pipeline.onConfig = { config -> keepConfig.invoke(config) }
        this.pipeline = pipeline
        pipeline.start()
        // Quality changes that came before the pipeline ran.
        MirrorFlags.enabled = false
        while (true) {
            val command = MirrorCommands.channel?.tryReceive()?.getOrNull() ?: break
            if (command is QualityChangeMessage) {
                quality = DScreenMirrorQuality(command.mode)
                pipeline.quality = quality
                pipeline.sendMessage("quality=" + command.mode)
            }
        }
        running = true
        // The "start audio" event is heard from before starting clears, when ScreenCaptureController.joinAudio
        // may send it (the bus keeps no past events): started undispatched, the listener is collecting here.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            AppEvents.flow.filterIsInstance<MirrorEvent>().collect { if (it.type == null && it.data == true) startAudio() }
        }
        MirrorConfig.starting.value = false
        detector.handler.post { detector.scheduleCheck() }

        scope.launch { ClientMessages.flow.collect { (key, message) -> onClientMessage(key, message) } }
        log("ScreenMirrorService: started ${pipeline.width}x${pipeline.height}")
    }

    /** Acts on a browser's stream message: its sync, key frame request, rendered frame or touch. */
    private suspend fun onClientMessage(key: String, message: Any) {
        when (message) {
            // A browser that comes (back) gets the codec; its key frame request then starts its picture.
            is WsSync -> MirrorConfig.codec?.takeIf { it.keyFrame != null }?.let {
                MirrorEvents.sendTo(key, MirrorEvent(MessageType.SCREEN_MIRROR_VIDEO_CODEC, JsonHolder.json.encodeToString(ScreenMirrorVideoCodec.serializer(), it)))
            }
            is RequestKeyFrame -> if (message.streamId == 0) pipeline?.requestKeyFrame()
            is VideoRendered -> if (message.streamId == 0) onRendered(message.frameId)
            // A touch reaches the phone only while touch control (AccessGate) is on.
            is Touch -> if (message.streamId == 0 && AccessGate.read() == true) PlainAccessibilityService.instance?.perform(ScreenMirrorControlInput(message.action, message.points))
        }
    }

    /** A browser that falls more than a second (60 frames) behind gets the next lower bitrate step. */
    private fun onRendered(frameId: Int) {
        session.renderedFrame = frameId
        if (session.frameIndex - frameId > 60 && ScreenMirrorSettings.revision < 4) {
            ScreenMirrorSettings.revision++
            pipeline?.sendMessage("bitrate")
        }
    }

    /** Starts capturing the phone's sound for the browsers, once per run. */
    @Synchronized
    fun startAudio() {
        if (!running || audio != null) return
        audio = startMirrorAudio(this, projection)
    }

    override fun onDestroy() {
        running = false
        instance = null
        MirrorFlags.enabled = false
        MirrorCommands.channel = null
        scope.cancel()
        audio?.stop()
        audio = null
        session.snapshotter?.stop()
        session.snapshotter = null
        pipeline?.stop()
        pipeline = null
        projection?.stop()
        projection = null
        MirrorConfig.codec = null
        MirrorConfig.starting.value = false
        sendEvent(MirrorEvent(MessageType.SCREEN_MIRROR_STOPPED, "{}"))
        log("ScreenMirrorService: stopped")
        super.onDestroy()
    }

    private fun log(message: String) {
        Log.d("PlainCast", message)
        ErrorLogger.log(message)
    }

    companion object {
        private const val CHANNEL = "screen_mirror"
        private const val NOTIFICATION_ID = 2

        @JvmField
        @Volatile
        var instance: ScreenMirrorService? = null
    }
}
