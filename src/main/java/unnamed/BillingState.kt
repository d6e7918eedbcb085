package unnamed

/**
 * The billing connection: sequence numbers each connection attempt (a reply for an older one is dropped),
 * state is where that attempt stands, pendingRequest the operation id of a purchase flow awaiting its result.
 */
class BillingState(
    @Volatile var sequence: Long = 0L,
    @Volatile var state: ConnectionState,
    @Volatile var pendingRequest: Long? = null,
)
