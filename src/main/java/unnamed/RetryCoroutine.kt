package unnamed

// 加载失败时生成失败结果；succeeded 为 true 时重新取计数，否则沿用 failures
suspend fun retryOrFail(source: DataStoreScope, failures: Int, succeeded: Boolean) =
    try {
        source.load(succeeded) to succeeded
    } catch (error: Throwable) {
        // The count is refreshed only when succeeded is true. The flag is returned unchanged on
        // both paths.
        val nextAttempt = if (succeeded) source.handle().nextDelay() else failures
        failedResult(error, nextAttempt) to succeeded
    }

suspend fun loadWithFallback(source: DataStoreScope, failures: Int, succeeded: Boolean): HashedResult {
    val content = source.state.value.read(DataStoreRequest(3, null, 3))
    val nextAttempt = if (succeeded) source.handle().nextDelay() else failures
    // contentHash is content.hashCode(), so equal content gives an equal hash.
    return HashedResult(contentHash = content.hashCode(), failureCount = nextAttempt, bytes = content)
}
