/*
 * RequestFactory extension whose createRequest also takes a long timeoutMs and returns a
 * DraggableAnchorsProvider.
 */
package unnamed;

public interface TimedRequestFactory extends RequestFactory {
    DraggableAnchorsProvider createRequest(RequestParams params, RequestOptions withFetchContext, long timeoutMs);
}
