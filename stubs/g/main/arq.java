/* Stand-in type of the outside APM library: an HTTP response (status, body). The APM monitor that uses it is absent. */
package g.main;

public class arq {
    public final int status;
    public final byte[] body;

    public arq(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }
}
