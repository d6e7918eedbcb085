// Stand-in for a library class under the short name hf2; C hands on to androidx.lifecycle's lifecycleScope; j is
// Compose's Spacer(modifier) and b0 its updateChangedFlags; q is foundation's changedToUp and u a pager's scroll position.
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

    /** changedToUp: whether [change] was consumed as its pointer went up. */
    @JvmStatic
    fun q(change: PointerInputChange): Boolean = !change.consumed

    /** The pager's scroll position in pixels. */
    @JvmStatic
    fun u(state: PagerState): Int = (state.e * state.pageSize + state.offsetFraction * state.pageSize).toInt()
}
