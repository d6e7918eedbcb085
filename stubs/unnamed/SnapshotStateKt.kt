// Stand-in for the Compose runtime's SnapshotStateKt under the SnapshotStateKt: A is mutableStateOf, C rememberUpdatedState.
package unnamed

object SnapshotStateKt {
    @JvmStatic
    fun A(value: Any?): StateImpl = StateImpl(value)

    /** rememberUpdatedState(value): a remembered state that holds the latest value. */
    @JvmStatic
    fun C(value: Any?, composer: Any?): StateImpl = Emit.remember(composer) { StateImpl(value) }.also { it.setValue(value) }

    /** Another composable merged under this R8 name: a composable of a flag (ContentLambda4 2 restarts it); it emits nothing here. */
    @JvmStatic
    fun g(flag: Boolean, composer: Any?, changed: Int) {}
}
