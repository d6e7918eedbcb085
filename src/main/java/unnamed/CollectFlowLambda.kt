package unnamed

class CollectFlowLambda(private val variant: Int, private val flowHolder: FlowHolder, private val collector: Collector) {

    suspend fun run() {

        // Every variant other than 0 uses the second collector kind
        val flowCollector = FlowCollector2(if (variant == 0) 0 else 1)
        // The target is set before collecting so the first emission reaches it.
        flowCollector.collector = collector
        flowHolder.flow.collect(flowCollector)
    }
}
