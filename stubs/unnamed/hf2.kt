// Stand-in for a library class under the short name hf2; C hands on to androidx.lifecycle's lifecycleScope.
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object hf2 {
    @JvmStatic
    fun C(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
