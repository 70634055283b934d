/*
 * Provides a shared INSTANCE whose d method passes tag and message straight to Log.d.
 */
package g.main;

import android.util.Log;

/**
 * The SDK's logger.
 */
public class SdkLogger {

    public static final SdkLogger INSTANCE = new SdkLogger();

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
