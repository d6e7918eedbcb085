package unnamed

/** Value providers selected by [id]; 22 is MessageDispatcher's, which gives nothing. */
class ProviderLambda(val id: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
