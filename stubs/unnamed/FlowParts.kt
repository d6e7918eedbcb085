// Stand-in for the parts FlowSupplier puts together, under invented names: a source with its config and an enabled
// flag (FlowSource), the config's three parts (FlowConfig), parts put together (CombinedFlowPair) and the empty
// one (FlowPairDefaults.e).
package unnamed

class FlowConfig(@JvmField val first: FlowPair?, @JvmField val second: FlowPair?, @JvmField val all: FlowPair?)

class FlowSource(@JvmField var config: FlowConfig, @JvmField var enabled: Boolean)

/** Several parts as one, in order. */
class CombinedFlowPair(@JvmField val parts: List<FlowPair?>) : FlowPair

object FlowPairDefaults {
    @JvmField
    val e: FlowPair = CombinedFlowPair(emptyList())
}
