/*
 * Stand-in for the outside crash-protection library: start() installs an uncaught-exception
 * handler that, from the REGISTER_EXCEPTION stage on, offers each throwable to the plugins; one a
 * plugin takes does not reach the handler that was there before.
 */
package g.main;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class ahs {

    private static volatile ahs sInstance;

    private final List<Plugin> plugins;
    private volatile boolean registered;

    private ahs(List<Plugin> plugins) {
        this.plugins = plugins;
    }

    /** Makes the built instance the running one. */
    public static ahs a(ahs weaver) {
        sInstance = weaver;
        return weaver;
    }

    public static ahs zw() {
        return sInstance;
    }

    public void start() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (registered) {
                for (Plugin plugin : plugins) {
                    if (plugin.a(thread, e)) {
                        return;
                    }
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public void a(ajl stage) {
        registered |= stage == ajl.REGISTER_EXCEPTION;
    }

    /** A plugin answers true when it took the throwable. */
    public abstract static class Plugin {
        public abstract boolean a(Thread thread, Throwable e);
    }

    public static class a {
        private final List<Plugin> plugins = new ArrayList<>();
        private aic reflectProvider;

        public a(Application app) {
        }

        public a a(aic provider) {
            reflectProvider = provider;
            return this;
        }

        public a a(Plugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public ahs zx() {
            return new ahs(plugins);
        }
    }
}
