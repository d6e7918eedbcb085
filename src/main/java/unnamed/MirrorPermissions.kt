package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.fentedor.plain.services.PairingCodeReceiver
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope

/** The result handlers of the activity's launchers: accept gets the launcher's result. */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun accept(value: Any?)

    override fun onActivityResult(result: Any?) = accept(result)
}

/** An activity's result (as the app-settings launcher gives it). */
typealias ActivityOutcome = ActivityResult

/** The audio permission's request: the mirror's permission helper that asks for it. */
typealias AudioPermissionRequest = PermissionHelper

/** BackgroundTaskCoroutine under the name the permission handlers launch it by (task 4: the audio permission dialog). */
typealias HelperTask = BackgroundTaskCoroutine

/** The buttons of the audio permission dialog: 0 opens the app's settings (the result comes back to the helper), 1 cancels. */
class PermissionDialogAction(private val kind: Int, private val request: AudioPermissionRequest) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            val host = request.host
            request.settingsLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.packageName, null)),
            )
        }
        return Unit
    }
}

/**
 * Work after the audio permission stays refused, by [id]: 9 after a denial the system would explain,
 * 8 after the app's settings were left without granting it. Either way audio is turned off, so the
 * mirror goes on without it.
 */
class IndexedTask(private val arity: Int, completion: Any?, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BasePreference.write(AudioCapturePreference, false)
        MirrorStates.setting.value = MirrorSettingPreference.read()
    }
}

/** Reads the permission states again into what the screens show. */
object PermissionRefresh {
    @JvmStatic
    fun refresh() {
        PermissionHelper.current?.refresh()
    }
}

/** kotlin-style string lookups; and library helpers: a paragraph's index by line, a debug log line, Material's Card, a join, and a Dagger component's switching providers. */
object SharedUtils {
    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)

    /** The text context menu's separator entry. */
    @JvmField
    val SEPARATOR: Any = "Separator"

    /** Math.round for floats. */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)

    /** The index in [infos] of the paragraph that holds [lineIndex]. */
    @JvmStatic
    fun findParagraphByLineIndex(lineIndex: Int, infos: List<*>): Int =
        infos.indexOfFirst { lineIndex < (it as ParagraphInfo).endLineIndex }.let { if (it < 0) infos.size - 1 else it }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    /** Card(modifier) { content }: a Card node holding the content. */
    @JvmStatic
    fun card(modifier: Any?, content: Any?, composer: Any?, changed: Int) {
        Emit.node(composer, "Card", modifier, null) { Emit.content(content, composer, null) }
    }

    /** [first], [separator], then [second]. */
    @JvmStatic
    fun joinWith(separator: Char, first: String, second: String): String = first + separator + second

    /** One step of a compiled hashCode: (acc + value) * multiplier. */
    @JvmStatic
    fun mixInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /** A StringBuilder holding [a], [b], [c], [d] and [e] (a compiled toString's start). */
    @JvmStatic
    fun startBuilder(a: String, b: Float, c: String, d: Float, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** Appends [a], [b], [c] and [d] to [builder]. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a).append(b).append(c).append(d)
    }

    /** The provider of binding [id] in [graph] (TaggedNode.buildGraph). */
    @JvmStatic
    fun switchingProvider(graph: ComponentGraph, id: Int): DaggerProvider = SwitchingProvider(id, 4, graph)
}

/** The app's notifications (the wireless debugging pairing prompt, whose reply takes the pairing code: PairingCodeReceiver). */
class NotificationCenter {
    private var pending: Triple<String, String, Boolean>? = null

    /** Posts a notification; without the permission it is kept until the permission is granted. */
    fun showNotification(context: Context, title: String, text: String, ongoing: Boolean) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        if (!manager.areNotificationsEnabled()) {
            pending = Triple(title, text, ongoing)
            return
        }
        pending = null
        manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.pairing_notification_title), NotificationManager.IMPORTANCE_HIGH))
        val reply = PendingIntent.getBroadcast(context, ID, Intent(context, PairingCodeReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val label = context.getString(R.string.pairing_code)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(ongoing)
            .addAction(NotificationCompat.Action.Builder(0, label, reply)
                .addRemoteInput(RemoteInput.Builder(PairingCodeReceiver.KEY).setLabel(label).build()).build())
            .build()
        manager.notify(ID, notification)
    }

    /** Shows the notification that waited for the permission. */
    fun handlePermissionGranted(context: Context) {
        val (title, text, ongoing) = pending ?: return
        showNotification(context, title, text, ongoing)
    }

    companion object {
        private const val CHANNEL = "pairing"
        private const val ID = 7

        @JvmField
        val shared = NotificationCenter()
    }
}
