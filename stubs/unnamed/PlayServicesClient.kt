// Stand-in for Play services' client plumbing under R8 names: the service-binding supervisor (GmsClientSupervisor) with its key (ServiceBindingKey),
// intent lookup (ServiceIntentLookup, failing with qe5) and connection tracker, ConnectionResult, StrictMode helper (StrictModeHelper),
// IAccountAccessor (AccountAccessor), SafeParcelable reading (ParcelUtils), TelemetryLoggingOptions (ClientContext),
// Feature, the telemetry features (Features) and the IClientTelemetryService proxy (TelemetryServiceStub).
package unnamed

import android.app.PendingIntent
import android.accounts.Account
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.os.StrictMode
import java.util.concurrent.Executor

class ServiceBindingKey(@JvmField val action: String?, @JvmField val packageName: String?, @JvmField val componentName: ComponentName?)

class ConnectionTracker {
    fun H(context: Context, tag: String?, intent: Intent, connection: ServiceConnection, executor: Executor): Boolean =
        context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection)

    fun F(context: Context, connection: ServiceConnection) = context.unbindService(connection)
}

class GmsClientSupervisor(@JvmField val b: Context, @JvmField val c: Handler) {
    @JvmField val a = Any()
    @JvmField val d = ConnectionTracker()
    @JvmField var f: Long = 5000L
}

class ConnectionResult(@JvmField val statusCode: Int, @JvmField val resolution: PendingIntent?, @JvmField val message: String?) {
    companion object {
        @JvmField val Y = ConnectionResult(0, null, null)
    }
}

class qe5(@JvmField val e: ConnectionResult) : Exception()

object ServiceIntentLookup {
    @JvmStatic
    @Throws(qe5::class)
    fun a(context: Context, key: ServiceBindingKey): Intent =
        if (key.componentName != null) Intent().setComponent(key.componentName) else Intent(key.action).setPackage(key.packageName)
}

object StrictModeHelper {
    @JvmStatic
    fun a(builder: StrictMode.VmPolicy.Builder): StrictMode.VmPolicy.Builder =
        if (Build.VERSION.SDK_INT >= 31) builder.permitUnsafeIntentLaunch() else builder
}

interface AccountAccessor {
    @Throws(RemoteException::class)
    fun getAccount(): Account?
}

object ParcelUtils {
    /**
     * Unlike SafeParcelReader.createParcelable, this reads a plain int, not a field header, and
     * leaves the parcel where the creator stops, not after the field's declared size.
     */
    @JvmStatic
    fun createParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}

class ClientContext

class Feature(@JvmField val name: String, @JvmField val version: Long)

object Features {
    @JvmField val FEATURES = arrayOf(Feature("CLIENT_TELEMETRY", 1L))
}

class TelemetryServiceStub : IInterface {
    @JvmField var remote: IBinder? = null
    @JvmField var descriptor: String? = null

    override fun asBinder(): IBinder? = remote
}
