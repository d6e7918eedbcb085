package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.Job

// Variant 0 cancels a Job; any other variant resets both ranges of the payload's holder.
class CancellationListener(
    val kind: Int,
) : CancellationSignal.OnCancelListener {
    var payload: Any? = null

    override fun onCancel() {
        when (kind) {
            // payload must already hold a Job, or the cast throws.
            0 -> (payload as Job).cancel()
            else -> {
                // A null payload makes cancellation do nothing. holder.d is read again before each
                // reset.
                val holder = payload as TextFieldSelectionManager?
                if (holder != null) {
                    holder.d?.let { it.B.value = ss4.a(ss4.b) }
                    holder.d?.let { it.A.value = ss4.a(ss4.b) }
                }
            }
        }
    }
}
