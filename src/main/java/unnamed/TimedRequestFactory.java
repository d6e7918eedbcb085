package unnamed;

public interface TimedRequestFactory extends pr2 {
    /**
     * Builds a request from params and options, limited by timeoutMs.
     */
    DraggableAnchorsProvider createRequest(RequestParams params, RequestOptions withFetchContext, long timeoutMs);
}
