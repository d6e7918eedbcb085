// Stand-in for the Compose runtime's SnapshotStateKt under the R8 name nj2: A is mutableStateOf.
package unnamed

object nj2 {
    @JvmStatic
    fun A(value: Any?): StateImpl = StateImpl(value)
}
