/* Stand-in for a request header of the outside Retrofit-style HTTP library. */
package g.main;

public class amr {
    private final String name;
    private final String value;

    public amr(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
