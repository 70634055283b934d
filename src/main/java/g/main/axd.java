package g.main;

import android.util.Log;

/**
 * The SDK's logger.
 */
public class axd {

    public static final axd bfi = new axd();

    public void D(String tag, String msg) {
        Log.d(tag, msg);
    }
}
