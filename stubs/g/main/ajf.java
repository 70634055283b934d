/*
 * Stand-in plugin of the outside crash-protection library that watches with the monitor's settings;
 * the stand-in's monitor watches nothing, so this plugin takes no throwable.
 */
package g.main;

import android.content.Context;

public class ajf extends ahs.Plugin {

    public ajf(axc settings, Context context) {
    }

    @Override
    public boolean a(Thread thread, Throwable e) {
        return false;
    }
}
