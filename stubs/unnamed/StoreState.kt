// Stand-in for DataStore's internal State (androidx.datastore.core.State, not public): the states a store's
// data passes through: not read yet, data, a read failure, closing, and final.
package unnamed

abstract class StoreState

class UninitializedState : StoreState()

class StoreData(@JvmField val data: Any?) : StoreState()

class ReadFailure(@JvmField val error: Throwable) : StoreState()

class ClosingState : StoreState()

class FinalState(@JvmField val error: Throwable?) : StoreState()
