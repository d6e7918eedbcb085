// Stand-in for Compose material's launched modal sheet move under the name ModalSheetLambda (kind 7: hide).
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModalSheetLambda(private val state: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (state as ModalSheetState).hide()
    }
}
