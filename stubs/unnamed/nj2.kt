// Stand-in for the Compose runtime's SnapshotStateKt under the R8 name nj2: A is mutableStateOf, C rememberUpdatedState.
package unnamed

object nj2 {
    @JvmStatic
    fun A(value: Any?): StateImpl = StateImpl(value)

    /** rememberUpdatedState(value): a remembered state that holds the latest value. */
    @JvmStatic
    fun C(value: Any?, composer: Any?): StateImpl = Emit.remember(composer) { StateImpl(value) }.also { it.setValue(value) }
}
