/* Stand-in for a typed request body of the outside Retrofit-style HTTP library: a MIME type and its bytes. */
package g.main;

public class ang {
    private final String mimeType;
    private final byte[] bytes;

    public ang(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    public String mimeType() {
        return mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
