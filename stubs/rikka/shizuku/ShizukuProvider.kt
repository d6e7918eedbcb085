// Stand-in for dev.rikka.shizuku:provider's ShizukuProvider (not served): the provider through which the running Shizuku server hands its binder to the app; here it hands over the in-process ShizukuServer.
package rikka.shizuku

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class ShizukuProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        Shizuku.onBinderReceived(ShizukuServer(), context!!.packageName)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
