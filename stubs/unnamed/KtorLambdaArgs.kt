// Stand-in names for the Kotlin types that KtorSetupFunction hands to Ktor's private lambda bodies:
// a coroutine context element (ExecutorCoroutineDispatcher.Key's cast) and a regex match (HttpAuthHeader's unescaping).
package unnamed

import kotlin.coroutines.CoroutineContext

typealias ContextElement = CoroutineContext.Element

typealias RegexMatch = MatchResult
