// Stand-in for Compose UI's animator-duration-scale observer: the ContentObserver (ModuleProviderListener) that
// pulses a channel of Unit (FragmentParamsStore) on each change of the setting.
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.Channel

typealias FragmentParamsStore = Unit

open class ModuleProviderListener(handler: Handler?, private val pulses: Channel<FragmentParamsStore>) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        pulses.trySend(Unit)
    }
}
