// Stand-in for a library holder that the decompiled files read under the name ChannelOwner (first: the value it holds).
package unnamed

class ChannelOwner {
    /** The queue items are added to (DispatchLambda 9). */
    @JvmField var queue: Any? = null

    @JvmField var first: Any? = null

    /** A channel of pending items, drained when it closes (SwitchLambda2 26). */
    @JvmField val channel: kotlinx.coroutines.channels.Channel<Any?> = kotlinx.coroutines.channels.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED)

    /** kotlin-reflect's NotFoundClasses: first is its storage, second its module, third its package fragments. */
    @JvmField var second: Any? = null

    @JvmField var third: Any? = null

    private val classes = MemoizedFunction { request ->
        ClassDescriptorFactory(1).also { it.owner = this }.invoke(request)
    }

    /** The placeholder of an outer class, made once per class id and type parameter counts. */
    fun computeContainer(classId: ClassIdentifier, typeParameterCounts: List<*>): DeclarationContainer =
        classes.invoke(ClassRequest(classId, typeParameterCounts)) as DeclarationContainer
}
