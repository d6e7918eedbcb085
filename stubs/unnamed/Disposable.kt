// Stand-in for kotlinx.coroutines.DisposableHandle under the name Disposable.
package unnamed

import kotlinx.coroutines.DisposableHandle

interface Disposable : DisposableHandle
