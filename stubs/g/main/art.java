/* Stand-in for the listener of the outside file uploader: onSuccess, or if__2 with the reason. */
package g.main;

public interface art {
    void onSuccess();

    void if__2(String msg);
}
