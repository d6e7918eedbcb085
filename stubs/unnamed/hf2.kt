// Stand-in for a library class under the short name hf2; C hands on to androidx.lifecycle's lifecycleScope; j is
// Compose's Spacer(modifier) and b0 its updateChangedFlags.
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object hf2 {
    @JvmStatic
    fun C(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Spacer(modifier). */
    @JvmStatic
    fun j(composer: Any?, modifier: Any?) = Spacers.spacer(composer, modifier)

    /** updateChangedFlags. */
    @JvmStatic
    fun b0(flags: Int): Int = RecomposeFlags.updateChangedFlags(flags)
}
