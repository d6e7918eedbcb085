// Stand-in for the names LambdaWrapper uses: the composer as ComposerHandle / ComposerCore (kh1, with
// endReplaceGroup's node flag), and the library session its other kind builds from an app scope, a context, a
// config source and a state owner (SessionState: a mutex, a lock and a state flow).
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

typealias ComposerHandle = kh1

typealias ComposerCore = kh1

/** endReplaceGroup, with the node flag the code passes. */
fun kh1.endReplaceGroup(isNode: Boolean) = end(isNode)

interface AppScope

interface ConfigSource

interface StateOwner

class SessionState {
    var scope: AppScope? = null
    var context: Context? = null
    var config: ConfigSource? = null
    var owner: StateOwner? = null
    var mutex: Mutex? = null
    var state: MutableStateFlow<Any?>? = null
    var lock: Any? = null
}
