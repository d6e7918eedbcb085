// Stand-in for the Shizuku server (the privileged host app the Shizuku client talks to), run in-process: it grants the app, binds user services by creating them here and answers Shizuku's client calls.
package rikka.shizuku

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import moe.shizuku.server.IRemoteProcess
import moe.shizuku.server.IShizukuApplication
import moe.shizuku.server.IShizukuService
import moe.shizuku.server.IShizukuServiceConnection

class ShizukuServer : IShizukuService.Stub() {
    private val userServices = HashMap<String, IBinder>()

    override fun getVersion(): Int = ShizukuApiConstants.SERVER_VERSION

    override fun getUid(): Int = SHELL_UID

    override fun checkPermission(permission: String?): Int = 0

    /**
     * Always throws, whereas the Shizuku server runs the command as a remote process.
     */
    override fun newProcess(cmd: Array<String>?, env: Array<String>?, dir: String?): IRemoteProcess =
        throw UnsupportedOperationException("newProcess")

    override fun getSELinuxContext(): String = "u:r:shell:s0"

    /**
     * Gives the default for every name, where Shizuku reads the real property.
     */
    override fun getSystemProperty(name: String?, defaultValue: String?): String? = defaultValue

    override fun setSystemProperty(name: String?, value: String?) {}

    /** Creates the user service named by the arguments (once per tag) and hands its binder to the connection. */
    override fun addUserService(connection: IShizukuServiceConnection, args: Bundle): Int {
        // The user service is constructed in this process, once per tag, whereas Shizuku starts it
        // in a separate process.
        @Suppress("DEPRECATION")
        val component = args.getParcelable<ComponentName>(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT)!!
        val tag = args.getString(ShizukuApiConstants.USER_SERVICE_ARG_TAG) ?: component.className
        val service = synchronized(userServices) {
            userServices.getOrPut(tag) { Class.forName(component.className).getDeclaredConstructor().newInstance() as IBinder }
        }
        connection.connected(service)
        return 0
    }

    /** Ends the user service: its destroy transaction, as the server sends before the service's process goes. */
    override fun removeUserService(connection: IShizukuServiceConnection?, args: Bundle): Int {
        val tag = args.getString(ShizukuApiConstants.USER_SERVICE_ARG_TAG)
        val service = synchronized(userServices) { userServices.remove(tag) } ?: return 0
        val data = android.os.Parcel.obtain()
        try {
            data.writeInterfaceToken(service.interfaceDescriptor!!)
            service.transact(ShizukuApiConstants.USER_SERVICE_TRANSACTION_destroy, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
        return 0
    }

    /**
     * Does nothing here, since this server reports the permission as already granted; Shizuku
     * would show a request dialog.
     */
    override fun requestPermission(requestCode: Int) {}

    override fun checkSelfPermission(): Boolean = true

    override fun shouldShowRequestPermissionRationale(): Boolean = false

    override fun attachApplication(application: IShizukuApplication, args: Bundle?) {
        application.bindApplication(
            Bundle().apply {
                putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, SHELL_UID)
                putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION)
                putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_PATCH_VERSION, ShizukuApiConstants.SERVER_PATCH_VERSION)
                putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, getSELinuxContext())
                putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, true)
                putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false)
            },
        )
    }

    override fun exit() {}

    override fun attachUserService(binder: IBinder?, options: Bundle?) {}

    override fun dispatchPackageChanged(intent: Intent?) {}

    override fun isHidden(uid: Int): Boolean = false

    override fun dispatchPermissionConfirmationResult(requestUid: Int, requestPid: Int, requestCode: Int, data: Bundle?) {}

    override fun getFlagsForUid(uid: Int, mask: Int): Int = 0

    override fun updateFlagsForUid(uid: Int, mask: Int, value: Int) {}

    companion object {
        const val SHELL_UID = 2000
    }
}
