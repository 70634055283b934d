/*
 * Stand-in for the response of the outside Retrofit-style HTTP library: status, reason phrase and
 * the converted body (null unless the status is 2xx).
 */
package g.main;

public class Response<T> {
    private final int code;
    private final String reason;
    private final T body;

    public Response(int code, String reason, T body) {
        this.code = code;
        this.reason = reason;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    /** The stand-in keeps one response object, so the raw response is this one. */
    public Response<T> raw() {
        return this;
    }

    public String getReason() {
        return reason;
    }
}
