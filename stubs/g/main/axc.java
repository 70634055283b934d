/*
 * Stand-in for the outside crash-protection library's monitor: a() is its settings, bfd.Ha() its
 * start. The stand-in watches nothing beyond the plugins, so both only exist for the caller.
 */
package g.main;

public class axc {

    public static final axc bfd = new axc();

    public static axc a() {
        return bfd;
    }

    public void Ha() {
    }
}
